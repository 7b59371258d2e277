/*
 * Binds the shimmer_01 layout, whose root is itself the ShimmerFrameLayout, so rootView and
 * shimmer refer to the same object. inflate creates the layout without attaching it, adds it to
 * the parent when asked, and calls bind, which needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvinex.jiaoyou.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class Shimmer01Binding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShimmerFrameLayout rootView;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout shimmer;

  public Shimmer01Binding(@androidx.annotation.NonNull ShimmerFrameLayout rootView,
      @androidx.annotation.NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @androidx.annotation.NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static Shimmer01Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static Shimmer01Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from the parent; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static Shimmer01Binding bind(@androidx.annotation.NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation before the casts; a
    // root that is not a ShimmerFrameLayout fails with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new Shimmer01Binding((ShimmerFrameLayout) rootView, shimmer);
  }
}
