/*
 * Binds the activity_setting layout, whose LinearLayout root holds six ItemView rows, a
 * RelativeLayout and a SmartRefreshLayout, and exposes each of them as a final field. Inflation
 * and binding are split: inflate builds the tree from the layout resource and always routes
 * through bind, while bind alone can wrap a tree inflated elsewhere. bind checks the eight ids in
 * a fixed order and stops at the first missing one, so no later view is looked up once one fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemView accountSecurityView;

  @NonNull
  public final ItemView blacklistView;

  @NonNull
  public final ItemView clearCacheView;

  @NonNull
  public final ItemView destroyAccount;

  @NonNull
  public final ItemView helpView;

  @NonNull
  public final ItemView notifyView;

  @NonNull
  public final RelativeLayout quitLay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemView accountSecurityView, @NonNull ItemView blacklistView,
      @NonNull ItemView clearCacheView, @NonNull ItemView destroyAccount,
      @NonNull ItemView helpView, @NonNull ItemView notifyView, @NonNull RelativeLayout quitLay,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.accountSecurityView = accountSecurityView;
    this.blacklistView = blacklistView;
    this.clearCacheView = clearCacheView;
    this.destroyAccount = destroyAccount;
    this.helpView = helpView;
    this.notifyView = notifyView;
    this.quitLay = quitLay;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The root is always inflated detached. Adding it to parent here when attachToParent is true
    // has the same result as letting the inflater attach it, and a null parent with true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still naming that view. Reaching the constructor call means all eight views were found.
    missingId: {
      id = R.id.account_security_view;
      ItemView accountSecurityView = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityView == null) {
        break missingId;
      }

      id = R.id.blacklist_view;
      ItemView blacklistView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistView == null) {
        break missingId;
      }

      id = R.id.clear_cache_view;
      ItemView clearCacheView = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.destroy_account;
      ItemView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.help_view;
      ItemView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.notify_view;
      ItemView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.quit_lay;
      RelativeLayout quitLay = ViewBindings.findChildViewById(rootView, id);
      if (quitLay == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Because six of them share the
      // ItemView type, two swapped positions would still compile and would store views under the
      // wrong field names.
      return new SettingBinding((LinearLayout) rootView, accountSecurityView, blacklistView,
          clearCacheView, destroyAccount, helpView, notifyView, quitLay, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
