/*
 * Binds the shimmer_item_02 layout, exposing its RelativeLayout root and a required child view
 * with id img. inflate creates the layout without attaching it, adds it to the parent when asked,
 * and hands it to bind. bind looks up img and either builds the binding or throws a
 * NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvinex.jiaoyou.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerItem02Binding implements ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final View img;

  public ShimmerItem02Binding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull View img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShimmerItem02Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShimmerItem02Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater derive layout params from it; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shimmer_item_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShimmerItem02Binding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ShimmerItem02Binding((RelativeLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
