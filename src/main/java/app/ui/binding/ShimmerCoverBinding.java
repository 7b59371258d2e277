package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvinex.jiaoyou.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for the shimmer_02 layout. The root is itself the shimmer container, so rootView and
 * shimmerLayout are the same object.
 */
public final class ShimmerCoverBinding implements ViewBinding {
  @NullabilityMarkers.NonNull
  public final ShimmerFrameLayout rootView;

  @NullabilityMarkers.NonNull
  public final View coverBg;

  @NullabilityMarkers.NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerCoverBinding(@NullabilityMarkers.NonNull ShimmerFrameLayout rootView,
      @NullabilityMarkers.NonNull View coverBg, @NullabilityMarkers.NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NullabilityMarkers.NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NullabilityMarkers.NonNull
  public static ShimmerCoverBinding inflate(@NullabilityMarkers.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NullabilityMarkers.NonNull
  public static ShimmerCoverBinding inflate(@NullabilityMarkers.NonNull LayoutInflater inflater, @NullabilityMarkers.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Attaching is done separately so it
    // happens only when asked, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NullabilityMarkers.NonNull
  public static ShimmerCoverBinding bind(@NullabilityMarkers.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.cover_bg;
      View coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerCoverBinding((ShimmerFrameLayout) rootView, coverBg, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
