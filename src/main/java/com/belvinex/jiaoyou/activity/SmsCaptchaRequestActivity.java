/*
 * Asks for a phone number and requests an SMS captcha for it. Next is enabled only while the text
 * passes RegexUtils.isMobileExact. The captcha type comes from the "captcha_type" extra; type 3
 * runs PhoneCheckTask first, and the other types call sendSmsCaptcha at once. The outcome comes
 * back as an IntStringHolder event on the main thread; on success it opens
 * SmsCaptchaSubmitActivity with the type, phone and zone. The activity is registered on EventBus
 * in onStart and unregistered in onDestroy.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.net.BindPhoneCheckRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import app.ui.binding.SmsCaptchaRequestBinding;

import app.model.holder.IntStringHolder;

import util.ResultChecker;

import app.loading.LoadingHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsCaptchaRequestActivity extends BaseActivity
{
	public SmsCaptchaRequestBinding binding;
	/**
	 * Read from the intent, 0 when the extra is missing. It chooses the check path and is passed
	 * on to the submit screen.
	 */
	public int captchaType;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = SmsCaptchaRequestBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(false);
		}

		readCaptchaType();
		setupListeners();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// onStart runs each time the screen comes back to the foreground, but unregister happens
		// only in onDestroy. The check avoids EventBus's exception for registering the same
		// subscriber twice.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSendSmsEvent(IntStringHolder message)
	{
		try
		{
			// Result events are broadcast. Only those tagged with this class name, the tag passed
			// to sendSmsCaptcha, belong to this screen.
			if (!getClass().getName().equals(message.text))
			{
				return;
			}
			if (ResultChecker.isSuccess(message))
			{
				if (binding.phoneInput.getText() != null)
				{
					Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
					intent.putExtra("captcha_type", captchaType);
					intent.putExtra("phone", binding.phoneInput.getText().toString());
					// Uses the same fixed zone that was passed to sendSmsCaptcha.
					intent.putExtra("phone_zone", "86");
					startActivity(intent);
				}
			}
		}
		catch (Exception e)
		{
			ToastUtils.showShort(e.getMessage());
			e.printStackTrace();
		}
	}

	public final void setupListeners()
	{
		KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);
		binding.phoneInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Button state is recomputed after every edit, so deleting a digit disables Next
				// again.
				binding.nextButton.setEnabled(binding.phoneInput.getText() != null && RegexUtils.isMobileExact(binding.phoneInput.getText().toString()));
			}
		});
		binding.nextButton.setOnClickListener(this::onSubmitClicked);
	}

	private void onKeyboardStateChanged(int state)
	{
		// a height of 0 means the soft keyboard was hidden
		if (state == 0)
		{
			binding.phoneInput.clearFocus();
		}
	}

	private void onSubmitClicked(View view)
	{
		KeyboardUtils.hideSoftInput(this);
		if (binding.phoneInput.getText() != null)
		{
			// type 3 checks the phone number for binding before requesting the captcha
			if (captchaType == 3)
			{
				PhoneCheckTask task = new PhoneCheckTask();
				task.request(binding.phoneInput.getText().toString());
			}
			else
			{
				// The class name is sent as the tag that onSendSmsEvent matches against
				// message.text.
				sendSmsCaptcha("86", binding.phoneInput.getText().toString(), this.getClass().getName(), captchaType);
			}
		}
	}

	public final void readCaptchaType()
	{
		// The value is read once in onCreate; a later intent does not change it.
		captchaType = getIntent().getIntExtra("captcha_type", 0);
	}

	public class PhoneCheckTask extends BindPhoneCheckRequest
	{
		@Override
		public void onPostExecute(Boolean result)
		{
			// Every completed check, whatever its Boolean value, closes the loading dialog and
			// goes on to request the captcha.
			LoadingHelper.getInstance().onCountdownFinished();
			if (binding.phoneInput.getText() != null)
			{
				sendSmsCaptcha("86", binding.phoneInput.getText().toString(), SmsCaptchaRequestActivity.this.getClass().getName(), captchaType);
			}
		}

		@Override
		public void onErrorResult(ErrorResult result)
		{
			// On an error result the dialog is closed and the server message is shown; no captcha
			// is requested.
			LoadingHelper.getInstance().onCountdownFinished();
			ToastUtils.showShort(result.msg);
		}

		@Override
		public Call request(String phone)
		{
			// The loading dialog is shown before the request starts, and both callbacks close it.
			LoadingHelper.getInstance().showMessageRes(SmsCaptchaRequestActivity.this, R.string.dialog_request_submit);
			return super.request(phone);
		}
	}
}
