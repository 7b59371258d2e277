/*
 * Binds the home screen's LinearLayout root and one included header layout. The inflate overloads
 * build activity_my_home and defer to bind. bind finds the include by id and wraps it in a
 * UserHomeBinding, so callers reach the header's views through headerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class MyHomeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserHomeBinding headerLayout;

  public MyHomeBinding(@NonNull LinearLayout rootView, @NonNull UserHomeBinding headerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The included layout is looked up as a plain View. Its own children are resolved by
      // UserHomeBinding.bind, and anything that call throws passes straight through here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      UserHomeBinding headerLayout = UserHomeBinding.bind(include);

      // The cast requires the root passed to bind to be a LinearLayout; any other view type fails
      // with ClassCastException.
      return new MyHomeBinding((LinearLayout) rootView, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
