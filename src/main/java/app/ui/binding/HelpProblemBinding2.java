/*
 * Wraps the activity_help_problem layout, whose root is a LinearLayout, and exposes its content
 * container, RecyclerView and SpinKitView as typed final fields. Callers get an instance either
 * from inflate, which builds the view tree and then delegates to bind, or from bind on a tree that
 * already exists. bind resolves every required child before it calls the constructor, so an
 * instance returned by bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvinex.jiaoyou.R;

public final class HelpProblemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Stores the given views as they are with no checks; bind is the path that verifies them, so a
   * caller using this constructor directly must pass non-null views itself.
   */
  public HelpProblemBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLay,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpProblemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpProblemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_help_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpProblemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new HelpProblemBinding2((LinearLayout) rootView, contentLay, recyclerView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
