/*
 * Binds a price item layout whose LinearLayout root holds a content container and four text views
 * for price, price description, product description and tag description. inflate builds the item
 * and calls bind. bind looks up each required child by id and throws naming the first missing one.
 * The root is exposed twice, as rootView and as root, both pointing to the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class MemberCenterPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView productDesc;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tagDesc;

  public MemberCenterPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLay,
      @NonNull TextView price, @NonNull TextView priceDesc, @NonNull TextView productDesc,
      @NonNull LinearLayout root, @NonNull TextView tagDesc) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.price = price;
    this.priceDesc = priceDesc;
    this.productDesc = productDesc;
    this.root = root;
    this.tagDesc = tagDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_center_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      // This cast sits between lookups and needs no id check, so a failure here is a
      // ClassCastException rather than the missing-view exception. tag_desc is looked up
      // afterwards.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tag_desc;
      TextView tagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagDesc == null) {
        break missingId;
      }

      return new MemberCenterPriceBinding((LinearLayout) rootView, contentLay, price, priceDesc,
          productDesc, root, tagDesc);
    }
    // id still holds the last id assigned before the break. For example, if price_desc is absent
    // the block stops there and the message names price_desc, even though product_desc and
    // tag_desc were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
