/*
 * Gives typed access to eight child views of layout dialog_view_06, held under a LinearLayout
 * root. Both inflate overloads build the view tree and end in bind. bind looks up each view by id,
 * in field order, and stores it in a final field. If any lookup comes back empty, construction
 * stops with an exception that names the id, so a binding returned by bind or inflate has no null
 * fields.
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
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for dialog_view_06, the gift store sheet.
 */
public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView coinBalance;

  /**
   * Comes from R.id.content_lay, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView giftInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView myCoinInfo;

  @NonNull
  public final LinearLayout userInfoLay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views without checking them. bind is the path that looks them up and rejects
   * a missing one.
   */
  public DialogUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView coinBalance, @NonNull LinearLayout contentLayout,
      @NonNull TextView giftInfo, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView myCoinInfo, @NonNull LinearLayout userInfoLay,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinBalance = coinBalance;
    this.contentLayout = contentLayout;
    this.giftInfo = giftInfo;
    this.magicIndicator = magicIndicator;
    this.myCoinInfo = myCoinInfo;
    this.userInfoLay = userInfoLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // and the addView below does the attaching. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched for. The throw below therefore reports the first missing view in lookup order.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_info;
      TextView giftInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_coin_info;
      TextView myCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (myCoinInfo == null) {
        break missingId;
      }

      id = R.id.user_info_lay;
      LinearLayout userInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new DialogUserInfoBinding((LinearLayout) rootView, avatar, coinBalance, contentLayout,
          giftInfo, magicIndicator, myCoinInfo, userInfoLay, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // avatar is found but coin_balance is not, the message ends in id/coin_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
