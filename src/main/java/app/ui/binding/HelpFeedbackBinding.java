/*
 * Gives typed access to the views of the activity_help_feedback layout, including two lists and a
 * SpinKitView loading indicator. Both inflate overloads funnel into bind, so a binding is built
 * the same way whether the layout is freshly inflated or already on screen. bind resolves six
 * children by id in a fixed order and throws as soon as one cannot be found. The binding itself
 * keeps no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for activity_help_feedback.
 */
public final class HelpFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SpinKitView spinKit;

  public HelpFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLay,
      @NonNull TextView feedback, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull LinearLayout search,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.feedback = feedback;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.search = search;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no container-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root itself. A true
    // attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. If a lookup yields null, the break carries that
    // id out to the error path, which turns it into a resource name such as the one for spin_kit.
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Only reached after content_lay, feedback, recycler_view1, recycler_view2, search and
      // spin_kit were all found. A root that is not a LinearLayout makes this cast throw.
      return new HelpFeedbackBinding((LinearLayout) rootView, contentLay, feedback, recyclerView1,
          recyclerView2, search, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
