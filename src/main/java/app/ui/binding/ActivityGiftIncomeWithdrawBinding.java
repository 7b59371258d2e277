/*
 * Holds direct references to the views of a layout whose root is a LinearLayout, so callers reach
 * each child through a final field instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds ten children by id in a fixed order, and either
 * constructs the holder or throws naming the first id it could not find. Once built, the holder's
 * fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityGiftIncomeWithdrawBinding implements ViewBinding {
  /**
   * The same view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView allWithdraw;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout balanceInfoLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView inputErrorTips;

  @NonNull
  public final AppCompatEditText moneyText;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Looked up under the id withdraw. Several fields here carry names that differ from their ids,
   * such as balanceInfoLayout from balance_info_lay, so search by id when editing the layout.
   */
  @NonNull
  public final FancyButton withdrawButton;

  @NonNull
  public final ItemView withdrawAccount;

  @NonNull
  public final TextView withdrawTips;

  /**
   * Stores the references as given without checking them. The non-null promise on each field holds
   * only because bind never reaches this call with a missing child.
   */
  public ActivityGiftIncomeWithdrawBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView allWithdraw, @NonNull TextView balance,
      @NonNull LinearLayout balanceInfoLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView inputErrorTips, @NonNull AppCompatEditText moneyText,
      @NonNull SpinKitView spinKit, @NonNull FancyButton withdrawButton,
      @NonNull ItemView withdrawAccount, @NonNull TextView withdrawTips) {
    this.rootLayout = rootLayout;
    this.allWithdraw = allWithdraw;
    this.balance = balance;
    this.balanceInfoLayout = balanceInfoLayout;
    this.contentLayout = contentLayout;
    this.inputErrorTips = inputErrorTips;
    this.moneyText = moneyText;
    this.spinKit = spinKit;
    this.withdrawButton = withdrawButton;
    this.withdrawAccount = withdrawAccount;
    this.withdrawTips = withdrawTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGiftIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still letting a non-null parent shape
    // the root's layout params. Attaching, if wanted, is done by addView below.
    View root = inflater.inflate(R.layout.activity_gift_income_withdraw, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftIncomeWithdrawBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Checking stops at the first absent child. If both balance and spin_kit were missing, only
    // balance would be reported, because id still holds R.id.balance when the break jumps out.
    missingId: {
      id = R.id.all_withdraw;
      TextView allWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_info_lay;
      LinearLayout balanceInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLay == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.input_error_tips;
      TextView inputErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorTips == null) {
        break missingId;
      }

      id = R.id.money_text;
      AppCompatEditText moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.withdraw;
      FancyButton withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_account;
      ItemView withdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_tips;
      TextView withdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast also requires the root itself to be
      // a LinearLayout, or a ClassCastException follows.
      return new ActivityGiftIncomeWithdrawBinding((LinearLayout) rootView, allWithdraw, balance,
          balanceInfoLay, contentLay, inputErrorTips, moneyText, spinKit, withdraw, withdrawAccount,
          withdrawTips);
    }
    // getResourceName turns the numeric id left by the last check into its package-qualified name,
    // ending for example in id/balance, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
