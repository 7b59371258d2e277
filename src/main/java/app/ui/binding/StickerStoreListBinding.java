/*
 * Wraps the activity_sticker_store_list layout and exposes its ShimmerRecyclerView and
 * SmartRefreshLayout beneath a LinearLayout root. Both inflate overloads funnel into bind. bind
 * looks up recycler_view and then refreshLayout, and throws a NullPointerException naming
 * whichever of them is missing first.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;

public final class StickerStoreListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public StickerStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup is typed as ShimmerRecyclerView, so the view with this id must be that class or
      // a subclass. A plain RecyclerView would fail with ClassCastException at this assignment
      // rather than through the missing-view path.
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new StickerStoreListBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // With two lookups, only two messages are possible: if recycler_view is absent the name ends
    // in id/recycler_view; otherwise the failure is refreshLayout's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
