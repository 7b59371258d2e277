/*
 * Binds the shimmer_02 layout: a ShimmerFrameLayout root that also serves as shimmerLayout, plus a
 * required child with id cover_bg. The inflate overloads create the layout without letting the
 * inflater attach it, add it to the parent when asked, and pass the root to bind. bind throws with
 * the resource name if cover_bg cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvinex.jiaoyou.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCoverBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShimmerFrameLayout rootView;

  @androidx.annotation.NonNull
  public final View coverBg;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerCoverBinding(@androidx.annotation.NonNull ShimmerFrameLayout rootView,
      @androidx.annotation.NonNull View coverBg, @androidx.annotation.NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShimmerCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShimmerCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.shimmer_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShimmerCoverBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.cover_bg;
      View coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // shimmerLayout is the root itself, cast only after the child lookup succeeds; both casts
      // are unchecked, so a root of another type fails with ClassCastException.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerCoverBinding((ShimmerFrameLayout) rootView, coverBg, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
