/*
 * Binds the location-sharing screen: a Toolbar, a current-location ImageView, a map view and two
 * ShimmerRecyclerView lists held as recyclerView and searchRecyclerView, all under a LinearLayout
 * root. inflate builds activity_share_location and delegates to bind. bind checks the five
 * children in declaration order and throws on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvinex.jiaoyou.R;

public final class ShareLocationBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar actionbar;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final ShimmerRecyclerView searchRecyclerView;

  /**
   * Assigns the views as passed. recyclerView and searchRecyclerView share a type, so swapping
   * them here or in bind would compile but bind the wrong list.
   */
  public ShareLocationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar actionbar,
      @NonNull ImageView currentLocation, @NonNull MapView map,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull ShimmerRecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.currentLocation = currentLocation;
    this.map = map;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so the method still returns the inflated root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionbar;
      Toolbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.current_location;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The id recycler_view is only searched under this root, so the same id in another layout's
      // binding does not clash with it.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      // searchRecyclerView is the last lookup, so a layout lacking several views reports whichever
      // of actionbar, current_location, map and recycler_view comes first before reaching this
      // one.
      ShimmerRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new ShareLocationBinding((LinearLayout) rootView, actionbar, currentLocation, map,
          recyclerView, searchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
