/*
 * Binds the dialog_view_20 layout under a LinearLayout root: a FancyButton, three text views, a
 * LinearLayout container and a list. Both inflate overloads end in bind. bind resolves six IDs in
 * a fixed order and either returns a binding holding them or throws a NullPointerException naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class PaymentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FancyButton pay;

  @NonNull
  public final TextView paySelTips;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given without any null check; bind is the route that confirms every one is
   * present first.
   */
  public PaymentDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton pay,
      @NonNull TextView paySelTips, @NonNull TextView price, @NonNull LinearLayout productInfo,
      @NonNull TextView productName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pay = pay;
    this.paySelTips = paySelTips;
    this.price = price;
    this.productInfo = productInfo;
    this.productName = productName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than parent. attachToParent
    // true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_view_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, if product_info is absent, bind stops with id equal to R.id.product_info, and
    // product_name and recycler_view are not searched.
    missingId: {
      id = R.id.pay;
      FancyButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_sel_tips;
      TextView paySelTips = ViewBindings.findChildViewById(rootView, id);
      if (paySelTips == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // here rather than the missing-ID error.
      return new PaymentDialogBinding((LinearLayout) rootView, pay, paySelTips, price, productInfo,
          productName, recyclerView);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
