/*
 * Shows the account security screen: a password-strength label, bound or not-bound labels for
 * phone, WeChat, QQ and Alipay, and an overall weak, medium or strong rating, all read from the
 * user held by UserSession. onCreate builds the view, hides the WeChat row when the app config has
 * no WeChat app id, fills every label once, and then wires each row to open its own detail screen.
 * Later changes arrive as EventBus events: a user-info event redraws the phone label and the
 * rating, and a bound-account event redraws the three social labels and the rating. The password
 * text is filled only at creation.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersSsoModel;

import app.ui.binding.SecurityCenterBinding;

import app.model.holder.CountHolder;
import app.model.holder.EmptyTrigger;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import app.core.AppConfigManager;
import app.core.UserSession;

import org.greenrobot.eventbus.ThreadMode;

public class SecurityCenterActivity extends BaseActivity {

    /**
     * Set in onCreate; every refresh method writes through it, so none of them may run before the
     * layout is inflated.
     */
    public SecurityCenterBinding binding;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SecurityCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateWechatRowVisibility();
        refreshPasswordLevel();
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs each time the screen returns to the foreground,
        // while unregistering happens only in onDestroy; registration therefore stays in place
        // while the screen is stopped, and events arriving then still refresh its labels.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public final void bindClickListeners() {
        binding.modifyPwd.setOnClickListener(this::openModifyPassword);
        binding.bindPhone.setOnClickListener(this::openPhoneBindStatus);
        binding.bindWechat.setOnClickListener(this::openWechatBindStatus);
        binding.bindQq.setOnClickListener(this::openQqBindStatus);
        binding.bindAlipay.setOnClickListener(this::openAlipayBindStatus);
    }

    public final void updateWechatRowVisibility() {
        // With no WeChat app id the row is set to GONE, which removes it from the layout; its
        // label and click listener are still set but cannot be reached.
        binding.bindWechat.setVisibility(AppConfigManager.getInstance().hasWxAppid() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void openModifyPassword(android.view.View view) {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    private void openPhoneBindStatus(android.view.View view) {
        startActivity(new Intent(this, AccountPhoneBindStatusActivity.class));
    }

    private void openWechatBindStatus(android.view.View view) {
        // INT: 1： 微信， 2：qq,3支付宝
        Intent intent = new Intent(this, AccountBindStatusActivity.class);
        // All three social rows open the same screen, and only this extra differs between them.
        intent.putExtra("bind_social_type", 1);
        startActivity(intent);
    }

    private void openQqBindStatus(android.view.View view) {
        // INT: 1： 微信， 2：qq,3支付宝
        Intent intent = new Intent(this, AccountBindStatusActivity.class);
        intent.putExtra("bind_social_type", 2);
        startActivity(intent);
    }

    private void openAlipayBindStatus(android.view.View view) {
        // INT: 1： 微信， 2：qq,3支付宝
        Intent intent = new Intent(this, AccountBindStatusActivity.class);
        intent.putExtra("bind_social_type", 3);
        startActivity(intent);
    }

    //刷新密码强度
    public final void refreshPasswordLevel() {
        // Besides the password text, this fills the phone, social-account and rating labels by
        // calling the three refreshers, each of which catches its own errors, so the outer catch
        // covers only the password part.
        try {
            refreshPhoneBinding();
            refreshSsoBindings();
            refreshSecurityLevel();

            if (UserSession.getInstance().getUser() != null) {
                // pwdLevel 1, 2 or 3 picks one of three strings; any other value, or no user,
                // leaves the row's right text as the layout set it.
                if (UserSession.getInstance().getUser().pwdLevel == 1) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level1));
                } else if (UserSession.getInstance().getUser().pwdLevel == 2) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level2));
                } else if (UserSession.getInstance().getUser().pwdLevel == 3) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level3));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSsoBindings() {
        try {
            // With no user or no sso record the method returns early, so the three social labels
            // keep their previous text instead of switching to not bound.
            if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().sso == null) {
                return;
            }
            UsersSsoModel sso = UserSession.getInstance().getUser().sso;
            // An account counts as bound when its id field is non-empty, and TextUtils.isEmpty
            // treats null and an empty string alike.
            if (sso != null && !TextUtils.isEmpty(sso.wechatOpenid)) {
                binding.bindWechat.setRightText(getString(R.string.already_bind));
            } else {
                binding.bindWechat.setRightText(getString(R.string.not_bind));
            }

            if (sso != null && !TextUtils.isEmpty(sso.qqOpenid)) {
                binding.bindQq.setRightText(getString(R.string.already_bind));
            } else {
                binding.bindQq.setRightText(getString(R.string.not_bind));
            }

            if (sso != null && !TextUtils.isEmpty(sso.alipayUserid)) {
                binding.bindAlipay.setRightText(getString(R.string.already_bind));
            } else {
                binding.bindAlipay.setRightText(getString(R.string.not_bind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshPhoneBinding() {
        try {
            // Not bound is chosen only when a user exists and has a null or empty phone; every
            // other case takes the else branch.
            if (UserSession.getInstance().getUser() != null && TextUtils.isEmpty(UserSession.getInstance().getUser().phone)) {
                binding.bindPhone.setRightText(getString(R.string.not_bind));
            } else {
                binding.bindPhone.setRightText(getString(R.string.already_bind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSecurityLevel() {
        // Only phone, WeChat, QQ and password count, at most 40 + 15 + 15 + 30 = 100, and an
        // Alipay binding adds nothing. For example, phone, WeChat and pwdLevel 2 give 40 + 15 + 20
        // = 75, so the medium string security_level_02 is shown.
        int score = 0;
        try {
            // Returns before scoring when there is no sso record, even if a phone is set, so the
            // rating label keeps whatever it showed before.
            if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().sso == null) {
                return;
            }
            UsersSsoModel sso = UserSession.getInstance().getUser().sso;
            //绑定手机号码+40
            if (!TextUtils.isEmpty(UserSession.getInstance().getUser().phone)) {
                score += 40;
            }
            //绑定微信+15
            if (sso != null && !TextUtils.isEmpty(sso.wechatOpenid)) {
                score += 15;
            }
            //绑定qq+15
            if (sso != null && !TextUtils.isEmpty(sso.qqOpenid)) {
                score += 15;
            }
            //密码强度
            if (UserSession.getInstance().getUser().pwdLevel == 1) {
                score += 0;
            } else if (UserSession.getInstance().getUser().pwdLevel == 2) {
                score += 20;
            } else if (UserSession.getInstance().getUser().pwdLevel == 3) {
                score += 30;
            }

            // <60弱
            // 60-79中
            // 80-100强
            if (score < 60) {
                binding.securityLevel.setText(R.string.security_level_01);
            } else if (score < 80) {
                binding.securityLevel.setText(R.string.security_level_02);
            } else {
                binding.securityLevel.setText(R.string.security_level_03);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it writes to views. It leaves the password and social labels
     * alone and does not read the event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(EmptyTrigger eventObj) {
        refreshPhoneBinding();
        refreshSecurityLevel();
    }

    /**
     * Counterpart for bound-account changes: redraws the three social labels and the rating but
     * not the phone or password rows, and ignores the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAccountChangeEvent(CountHolder eventObj) {
        refreshSsoBindings();
        refreshSecurityLevel();
    }
}
