/*
 * Typed access to the coin top-up screen: avatar, nickname and balance text, a RecyclerView, the
 * price text and the pay button. inflate builds activity_coin_topup, bind looks up the six
 * children in order and throws on the first absent one, and getRoot returns the top LinearLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for activity_coin_topup.
 */
public final class CoinTopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layout must declare a CircleImageView under this id. Otherwise the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final FancyButton pay;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final RecyclerView recyclerView;

  public CoinTopupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView balance, @NonNull TextView nickname, @NonNull FancyButton pay,
      @NonNull TextView payPrice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.nickname = nickname;
    this.pay = pay;
    this.payPrice = payPrice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true, the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_coin_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is avatar, balance, nickname, pay, pay_price, recycler_view. id is set before each
      // lookup, so a break leaves it on the first view not found.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay;
      FancyButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every field is non-null once this constructor runs, since each lookup above either found
      // its view or broke out.
      return new CoinTopupBinding((LinearLayout) rootView, avatar, balance, nickname, pay, payPrice,
          recyclerView);
    }
    // For example, a layout lacking pay_price passes the first four lookups, breaks with id on
    // pay_price, and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
