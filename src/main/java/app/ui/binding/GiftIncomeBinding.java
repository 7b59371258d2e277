/*
 * Gives typed handles for the activity_gift_income layout: an action-bar binding, a FancyButton
 * and three text views under a RelativeLayout root. Both inflate overloads funnel into bind. bind
 * checks five IDs in declaration order and either builds the binding or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Typed handles for activity_gift_income, with the included action bar wrapped in its own
 * ToolbarActionBarBinding.
 */
public final class GiftIncomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarActionBarBinding actionbar;

  @NonNull
  public final FancyButton allWithdraw;

  @NonNull
  public final TextView giftIncome;

  @NonNull
  public final TextView giftIncomeTotal;

  @NonNull
  public final TextView protocol;

  public GiftIncomeBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarActionBarBinding actionbar,
      @NonNull FancyButton allWithdraw, @NonNull TextView giftIncome,
      @NonNull TextView giftIncomeTotal, @NonNull TextView protocol) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.allWithdraw = allWithdraw;
    this.giftIncome = giftIncome;
    this.giftIncomeTotal = giftIncomeTotal;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftIncomeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, if gift_income_total is missing, the break leaves id at R.id.gift_income_total,
    // protocol is never searched, and the message names gift_income_total.
    missingId: {
      id = R.id.actionbar;
      // Fetched as a plain View because the include is wrapped by ToolbarActionBarBinding instead of
      // being stored directly.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The wrapper is built right after its null check, before all_withdraw is looked up.
      ToolbarActionBarBinding binding_actionbar = ToolbarActionBarBinding.bind(actionbar);

      id = R.id.all_withdraw;
      FancyButton allWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.gift_income;
      TextView giftIncome = ViewBindings.findChildViewById(rootView, id);
      if (giftIncome == null) {
        break missingId;
      }

      id = R.id.gift_income_total;
      TextView giftIncomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftIncomeTotal == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws a ClassCastException
      // here instead of the missing-ID error.
      return new GiftIncomeBinding((RelativeLayout) rootView, binding_actionbar, allWithdraw,
          giftIncome, giftIncomeTotal, protocol);
    }
    // id is never reassigned after a break, so getResourceName resolves exactly the ID that failed
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
