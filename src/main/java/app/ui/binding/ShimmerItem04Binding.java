/*
 * Binds the shimmer_item_04 layout, which has no child views with ids, so the binding holds only
 * its LinearLayout root. inflate creates the layout, attaches it when asked, and calls bind, which
 * only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ShimmerItem04Binding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  public ShimmerItem04Binding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShimmerItem04Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShimmerItem04Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView below is called on
    // it directly.
    View root = inflater.inflate(R.layout.shimmer_item_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShimmerItem04Binding bind(@androidx.annotation.NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView; any
    // other non-LinearLayout root fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ShimmerItem04Binding((LinearLayout) rootView);
  }
}
