/*
 * Gives typed access to activity_sticker_store_home, whose root is a FrameLayout, and to a nested
 * binding for the view under the include ID. bind finds each child by ID in a fixed order. For the
 * include, it first checks that the view exists and then wraps it with IncludeBinding.bind,
 * storing that binding rather than the raw view. inflate always ends in bind, so both entry points
 * share the same lookups and the same failure message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;
import com.youth.banner.Banner;

public final class StickerStoreHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Holds the IncludeBinding made from the include view, not the view itself.
   */
  @NonNull
  public final IncludeBinding includeLayout;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A LinearLayout found by the root_lay ID inside the tree; it is separate from rootView, which
   * is the FrameLayout root.
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final LinearLayout search;

  public StickerStoreHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull IncludeBinding includeLayout, @NonNull TextView newProducts,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLay, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.banner = banner;
    this.includeLayout = includeLayout;
    this.newProducts = newProducts;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLay = rootLay;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sticker_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreHomeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that, after a break, the exception can name it.
    int id;
    // Any missing required view breaks out so its resource name can be reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The include view is checked for null before it is wrapped, so a missing include is
      // reported as R.id.include.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // IncludeBinding.bind runs here, before any later lookup; the constructor receives the
      // resulting binding, not the raw view.
      IncludeBinding includeBinding = IncludeBinding.bind(include);

      id = R.id.new_products;
      TextView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if bind is called on a root of
      // another type.
      return new StickerStoreHomeBinding((FrameLayout) rootView, banner, includeBinding,
          newProducts, recyclerView, refreshLayout, rootLay, search);
    }
    // Only a break leads here, so id is the lookup that returned null; for example, it is
    // R.id.recycler_view if banner, include and new_products were found but recycler_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
