/*
 * Runs the phone-number login screen and its WeChat alternative. On the phone path, a valid number
 * enables the next button. LoginWayRequest then asks the server which login method applies: 0 or 1
 * sends an SMS captcha and waits for an IntStringHolder event, and 2 opens password login. On the
 * WeChat path, a random state is sent with the auth request. The matching AuthResponseHolder event
 * leads to WechatUserInfoFetchRequest and then WechatLoginRequest, and a 404 there opens
 * registration. The EventBus subscription is added in onStart and removed in onDestroy, and fields
 * hold each step's data for the next.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.ThirdAccountBaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.WechatUserInfoModel;
import com.belvinex.jiaoyou.net.LoginRegisterWayRequest;
import com.belvinex.jiaoyou.net.LoginWechatRequest;
import com.belvinex.jiaoyou.net.WechatUserInfoRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.UUID;

import app.ui.binding.PhoneLoginBinding;

import app.model.holder.IntStringHolder;
import app.model.holder.AuthResponseHolder;

import util.ResultChecker;

import app.loading.LoadingHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.core.AppConfigManager;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends ThirdAccountBaseActivity {

	public PhoneLoginBinding binding;

	/**
	 * Set from the login-way result (0 or 1) before the SMS is sent, and forwarded to the captcha
	 * screen when onSendSmsEvent fires.
	 */
	public int captchaType;
	/**
	 * A fresh UUID for each WeChat attempt; onWechatLoginEvent drops responses carrying any other
	 * state.
	 */
	public String wechatState;
	/**
	 * Stays empty until WechatUserInfoFetchRequest succeeds; startRegisterSubmit copies it
	 * together with unionid into the registration intent.
	 */
	public String wxOpenid = "";
	public String unionid = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PhoneLoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ActionBar actionBar = getSupportActionBar();
		// The up arrow is turned off only when both the action bar and the toolbar exist.
		if (actionBar != null) {
			if (getToolbar() != null)
				actionBar.setDisplayHomeAsUpEnabled(false);
		}

		updateWechatButtonVisibility();

		bindListeners();

		fillPhoneFromIntent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public final void fillPhoneFromIntent() {
		String phone = getIntent().getStringExtra("phone");
		if (!TextUtils.isEmpty(phone)) {
			binding.phone.setText(phone);
		}
	}

	public final void updateWechatButtonVisibility() {
		// Without a configured WeChat appid the button is GONE, so onWechatLoginClick cannot be
		// reached.
		binding.includeThirdAccount.wechatLogin.setVisibility(AppConfigManager.getInstance().hasWxAppid() ? View.VISIBLE : View.GONE);
	}

	public final void bindListeners() {
		KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);
		binding.phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button stays disabled until isMobileExact accepts the current text.
				binding.next.setEnabled(binding.phone.getText() != null && RegexUtils.isMobileExact(binding.phone.getText().toString()));
			}
		});
		binding.next.setOnClickListener(this::onSendCaptchaClick);
		binding.includeThirdAccount.wechatLogin.setOnClickListener(this::onWechatLoginClick);
	}

	private void onKeyboardStateChanged(int state) {
		// The keyboard listener reports 0 when the soft keyboard closes, and focus is dropped from
		// the phone field then.
		if (state == 0) {
			binding.phone.clearFocus();
		}
	}

	private void onSendCaptchaClick(View v) {
		loginWithType(1);
	}

	private void onWechatLoginClick(View v) {
		loginWithType(0);
	}

	/**
	 * 登录操作
	 *
	 * @param type 1: 手机号验证码登录, 0: 微信登录
	 */
	public final void loginWithType(int type) {
		// Type 0 starts WeChat auth and type 1 starts the phone flow; any other value only hides
		// the keyboard. Exceptions are printed, not rethrown.
		try {
			KeyboardUtils.hideSoftInput(this);
			if (type == 0) {
				wechatState = UUID.randomUUID().toString();
				sendWechatAuthRequest(wechatState);
			} else if (type == 1) {
				if (binding.phone.getText() == null) {
					return;
				}
				// The zone is fixed to 86, and the loading dialog appears inside
				// LoginWayRequest.request.
				new LoginWayRequest().request("86", binding.phone.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册参数设置
	 */
	public void startRegisterSubmit(String nickname, int gender, String avatar, String accessToken, String refreshToken) {
		// Reads the wxOpenid and unionid fields, so it is only meaningful after
		// WechatUserInfoFetchRequest has stored them.
		Intent intent = new Intent(this, RegisterSubmitActivity.class);
		intent.putExtra("nickname", nickname);
		intent.putExtra("gender", gender);
		intent.putExtra("wx_openid", wxOpenid);
		intent.putExtra("access_token", accessToken);
		intent.putExtra("type", 1);
		intent.putExtra("faceurl", avatar);
		intent.putExtra("unionid", unionid);
		intent.putExtra("refresh_token", refreshToken);
		startActivity(intent);
	}

	/**
	 * 检查登录方式, 0/1: 短信验证码登录, 2: 密码登录
	 */
	public class LoginWayRequest extends LoginRegisterWayRequest {
		@Override
		public Call request(String phonezone, String phone) {
			LoadingHelper.getInstance().showMessageRes(PhoneLoginActivity.this, R.string.dialog_request_submit);
			return super.request(phonezone, phone);
		}

		@Override
		public void onErrorResult(ErrorResult result) {
			// Every result path closes the dialog opened in request before doing anything else.
			LoadingHelper.getInstance().onCountdownFinished();
			ToastUtils.showShort(result.msg);
		}

		@Override
		public void onPostExecute(Integer integer) {
			try {
				LoadingHelper.getInstance().onCountdownFinished();
				// For 0 or 1 the type is stored first, and the class name passed as the tag lets
				// onSendSmsEvent match the reply. Any value other than 0, 1 or 2 only closes the
				// dialog.
				if (integer == 0 || integer == 1) {
					captchaType = integer;
					if (binding.phone.getText() != null) {
						sendSmsCaptcha("86", binding.phone.getText().toString(), PhoneLoginActivity.this.getClass().getName(), captchaType);
					}
				} else if (integer == 2) {
					if (binding.phone.getText() != null) {
						Intent intent = new Intent(PhoneLoginActivity.this, AccountPwdLoginActivity.class);
						intent.putExtra("phone_zone", "86");
						intent.putExtra("phone", binding.phone.getText().toString());
						startActivity(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSendSmsEvent(IntStringHolder holder) {
		try {
			// sendSmsCaptcha is given this class's name. Only events whose text equals it are
			// handled, so results meant for other screens are dropped.
			if (!getClass().getName().equals(holder.text)) {
				return;
			}
			// The captcha screen opens only on success. It receives the stored captchaType along
			// with the phone and zone.
			if (ResultChecker.isSuccess(holder) && binding.phone.getText() != null) {
				Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
				intent.putExtra("captcha_type", captchaType);
				intent.putExtra("phone", binding.phone.getText().toString());
				intent.putExtra("phone_zone", "86");
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground. register is called only while isRegistered
		// reports false for this activity, and onDestroy calls unregister on it.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWechatLoginEvent(AuthResponseHolder holder) {
		try {
			// Before any attempt wechatState is null, so no state can match and the event is
			// dropped. A null resp.state throws here, and the catch block swallows it.
			if (!holder.resp.state.equals(wechatState)) {
				return;
			}
			// Cleared as soon as the state matches, before the error and empty-code checks, so a
			// cancelled attempt also resets it.
			wechatAuthorizing = false;
			if (holder.resp.errCode != BaseResp.ErrCode.ERR_OK) {
				return;
			}
			String code = holder.resp.code;
			if (TextUtils.isEmpty(code)) {
				return;
			}
			new WechatUserInfoFetchRequest().request(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取微信用户信息
	 */
	public class WechatUserInfoFetchRequest extends WechatUserInfoRequest {
		@Override
		public Call request(String code) {
			// The dialog is attached to whichever activity is on top at that moment.
			LoadingHelper.getInstance().showMessageRes(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.string.dialog_request_submit);
			return super.request(code);
		}

		@Override
		public void onErrorResult(ErrorResult result) {
			LoadingHelper.getInstance().onCountdownFinished();
			ToastUtils.showShort(result.msg);
		}

		@Override
		public void onPostExecute(final WechatUserInfoModel model) {
			// Both openid and unionid must be present. Otherwise only the dialog is closed, with
			// no message shown.
			if (model != null && !TextUtils.isEmpty(model.openid) && !TextUtils.isEmpty(model.unionid)) {
				wxOpenid = model.openid;
				unionid = model.unionid;
				// 微信用户信息
				new WechatLoginRequest(model).request(wxOpenid, unionid);
			} else {
				LoadingHelper.getInstance().onCountdownFinished();
			}
		}
	}

	/**
	 * 微信登录, 返回 404 则为新用户, 跳转注册
	 */
	public class WechatLoginRequest extends LoginWechatRequest {

		/**
		 * Kept so that a 404 from the login call can prefill registration with nickname, sex,
		 * avatar and tokens.
		 */
		public WechatUserInfoModel userInfo;

		public WechatLoginRequest(WechatUserInfoModel userInfo) {
			this.userInfo = userInfo;
		}

		@Override
		public void onErrorResult(ErrorResult result) {
			LoadingHelper.getInstance().onCountdownFinished();
			if (result == null) {
				return;
			}
			// Only code 404 starts registration, and every other error code shows the server
			// message.
			if (result.code != 404) {
				ToastUtils.showShort(result.msg);
			} else {
				startRegisterSubmit(userInfo.nickname, userInfo.sex, userInfo.headimgurl, userInfo.access_token, userInfo.refresh_token);
			}
		}

		@Override
		public void onPostExecute(UsersLoginModel result) {
			// A successful login is passed to the inherited handleLoginResult.
			PhoneLoginActivity.this.handleLoginResult(result);
		}
	}
}
