package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvinex.jiaoyou.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for shimmer_item_03. The root must be a LinearLayout containing a child with id img.
 */
public final class ShimmerItem03Binding implements ViewBinding {
  @NullabilityMarkers.NonNull
  public final LinearLayout rootView;

  @NullabilityMarkers.NonNull
  public final View img;

  public ShimmerItem03Binding(@NullabilityMarkers.NonNull LinearLayout rootView, @NullabilityMarkers.NonNull View img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NullabilityMarkers.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NullabilityMarkers.NonNull
  public static ShimmerItem03Binding inflate(@NullabilityMarkers.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NullabilityMarkers.NonNull
  public static ShimmerItem03Binding inflate(@NullabilityMarkers.NonNull LayoutInflater inflater, @NullabilityMarkers.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_item_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NullabilityMarkers.NonNull
  public static ShimmerItem03Binding bind(@NullabilityMarkers.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast comes after the img lookup, so a missing img is reported before a wrong root
      // type.
      return new ShimmerItem03Binding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
