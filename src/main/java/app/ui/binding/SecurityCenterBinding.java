/*
 * Gives typed access to the views of activity_security_center, whose root must be a LinearLayout.
 * Callers either inflate the layout, which then calls bind on the new root, or call bind on a view
 * they already hold. bind looks up each required child by ID in a fixed order and passes all of
 * them to the constructor. Any instance it returns therefore has every field set to a view found
 * under that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecurityCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemView accountDestroy;

  @NonNull
  public final ItemView bindAlipay;

  @NonNull
  public final ItemView bindPhone;

  @NonNull
  public final ItemView bindQq;

  @NonNull
  public final ItemView bindWechat;

  @NonNull
  public final ItemView modifyPwd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView securityLevel;

  /**
   * Stores the given views as they are, without checking them; only bind ensures each one was
   * found under rootView.
   */
  public SecurityCenterBinding(@NonNull LinearLayout rootView, @NonNull ItemView accountDestroy,
      @NonNull ItemView bindAlipay, @NonNull ItemView bindPhone, @NonNull ItemView bindQq,
      @NonNull ItemView bindWechat, @NonNull ItemView modifyPwd,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView securityLevel) {
    this.rootView = rootView;
    this.accountDestroy = accountDestroy;
    this.bindAlipay = bindAlipay;
    this.bindPhone = bindPhone;
    this.bindQq = bindQq;
    this.bindWechat = bindWechat;
    this.modifyPwd = modifyPwd;
    this.refreshLayout = refreshLayout;
    this.securityLevel = securityLevel;
  }

  /**
   * Returns the LinearLayout root that the binding was made from, typed more narrowly than the
   * View the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching, if asked, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the first view that was not
    // found.
    int id;
    // Any missing required view breaks out so its resource name can be reported.
    missingId: {
      // Example: if account_destroy and bind_alipay are found but bind_phone is not, id is left at
      // R.id.bind_phone and the exception names that resource; the later lookups never run.
      id = R.id.account_destroy;
      ItemView accountDestroy = ViewBindings.findChildViewById(rootView, id);
      if (accountDestroy == null) {
        break missingId;
      }

      id = R.id.bind_alipay;
      ItemView bindAlipay = ViewBindings.findChildViewById(rootView, id);
      if (bindAlipay == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      ItemView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bind_qq;
      ItemView bindQq = ViewBindings.findChildViewById(rootView, id);
      if (bindQq == null) {
        break missingId;
      }

      id = R.id.bind_wechat;
      ItemView bindWechat = ViewBindings.findChildViewById(rootView, id);
      if (bindWechat == null) {
        break missingId;
      }

      id = R.id.modify_pwd;
      ItemView modifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwd == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.security_level;
      TextView securityLevel = ViewBindings.findChildViewById(rootView, id);
      if (securityLevel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new SecurityCenterBinding((LinearLayout) rootView, accountDestroy, bindAlipay,
          bindPhone, bindQq, bindWechat, modifyPwd, refreshLayout, securityLevel);
    }
    // Reached only after a break, so id is always the failed lookup; getResourceName turns it into
    // a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
