/*
 * Splash screen that holds app start behind a stored privacy-consent flag. Without consent it
 * shows a non-cancelable dialog with tappable agreement links; agreeing saves the flag,
 * initialises SDKs through the application object and starts the launch sequence. startLaunch
 * stamps startTime, then either refreshes a stored session through LauncherLoginRequest or goes
 * straight to the login screen. Both paths wait until at least splashDelay milliseconds have
 * passed since startTime, so startLaunch must run before any delayed navigation or request
 * callback reads that timestamp.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.LoginSessionRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import mehdi.sakout.fancybuttons.FancyButton;

import app.constants.ApiUrls;
import app.ui.binding.LauncherActivityBinding;

import util.AlertDialogHelper;
import prefs.PrefUtils;

import app.core.UserSession;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Minimum time in milliseconds the splash stays up, measured from startTime; only the
     * remainder is waited, e.g. a login reply after 600 ms waits another 1400 ms.
     */
    public final int splashDelay = 2000;
    /**
     * Set by startLaunch from the wall clock; while it is still 0 the elapsed time is far above
     * splashDelay, so any delay computed from it is 0.
     */
    public long startTime;


    public LauncherActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LauncherActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read under the same key that onPrivacyAgreed writes, so the dialog appears only until
        // the user agrees once.
        boolean isAgreePrivacy = PrefUtils.getBoolean(this, "is_agree_privacy", false);
        if (isAgreePrivacy) {
            startLaunch();
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses skip the superclass handling and report not handled; every other key goes
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void navigateToLogin() {
        Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
        intent.putExtra("is_from_launcher", true);
        startActivity(intent);
        // The login screen is requested first, then the library call finishes the open activities,
        // this one included.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities(true);
    }

    public final void showPrivacyDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_14, null);

            FancyButton button = view.findViewById(R.id.button);
            TextView notAgreeExit = view.findViewById(R.id.not_agree_exit);

            TextView content = view.findViewById(R.id.content);
            // The transparent highlight hides the default tap highlight on the link spans, and
            // LinkMovementMethod is what routes taps to each ClickableSpan's onClick.
            content.setHighlightColor(android.graphics.Color.TRANSPARENT);
            content.setMovementMethod(LinkMovementMethod.getInstance());

            // Both bracketed titles must appear literally in dialog_privacy_content;
            // createClickableText silently skips any title it cannot find.
            SpannableString spannableString = createClickableText(new String[]{"《用户协议》", "《隐私政策》"}, getResources().getString(R.string.dialog_privacy_content));
            content.setText(spannableString);

            // Not cancelable, so only the agree button or the exit text closes it.
            builder.setCancelable(false);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }

            button.setOnClickListener(v -> onPrivacyAgreed(dialog, v));

            // Declining finishes all activities without saving consent, so the dialog returns on
            // the next launch.
            notAgreeExit.setOnClickListener(LauncherActivity::exitApp);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * startLaunch runs first, so startTime and the splash delay count from the moment of
     * agreement; consent is then saved and SDKs are initialised.
     */
    private void onPrivacyAgreed(AlertDialog dialog, View v) {
        startLaunch();

        dialog.dismiss();

        PrefUtils.putBoolean(LauncherActivity.this, "is_agree_privacy", true);

        MyApplication.getInstance().initSdks();
    }

    /**
     * Marks only the first occurrence of each entry with a blue, non-underlined span on a white
     * background that opens the matching web page. For example, in "请阅读《用户协议》" the span covers
     * indices 3 to 9, because the title is 6 chars long. Titles other than the two known ones get
     * styled but do nothing when tapped.
     */
    public final SpannableString createClickableText(String[] clickableText, String text) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan;
        try {
            for (String s : clickableText) {
                int startIndex = text.indexOf(s, 0);
                if (startIndex > -1) {
                    // A final copy, so the anonymous span can compare it in onClick.
                    final String item = s;
                    int endIndex = startIndex + item.length();
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (item.equals("《用户协议》")) {
                                AlertDialogHelper.showWebPage(LauncherActivity.this, "用户协议", ApiUrls.USER_AGREEMENT_URL);
                            } else if (item.equals("《隐私政策》")) {
                                AlertDialogHelper.showWebPage(LauncherActivity.this, "隐私权政策", ApiUrls.PRIVACY_POLICY_URL);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#0095F1"));
                            ds.bgColor = Color.parseColor("#FFFFFFFF");
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return spannableString;
    }

    /**
     * 启动检测
     */
    public final void startLaunch() {
        try {
            startTime = System.currentTimeMillis();
            // Defaults to true and is set to false on the first launch.
            boolean isFirstLauncher = PrefUtils.getBoolean(LauncherActivity.this, "first_launcher", true);
            if (isFirstLauncher) {
                PrefUtils.putBoolean(LauncherActivity.this, "first_launcher", false);
            }

            // A stored session is refreshed through LauncherLoginRequest, whose callbacks apply
            // the same minimum splash delay; otherwise the user goes to login after the delay.
            if (UserSession.getInstance().isLoggedIn()) {
                new LauncherLoginRequest().request();
            } else {
                navigateAfterDelay();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static with a View parameter so it can serve as a click-listener method reference.
     */
    public static void exitApp(View v) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    /**
     * Inner, not static, so its callbacks read the activity's startTime and splashDelay and call
     * its methods.
     */
    public class LauncherLoginRequest extends LoginSessionRequest {

        @Override
        public void onPostExecute(final UsersLoginModel model) {
            long elapsedTimeMillis = System.currentTimeMillis() - startTime;
            long delayTime = elapsedTimeMillis < splashDelay ? splashDelay - elapsedTimeMillis : 0;
            // Passes the result on only after the splash has shown for splashDelay since
            // startTime.
            new Handler().postDelayed(() -> deliverLoginResult(model), delayTime);
        }

        private void deliverLoginResult(UsersLoginModel model) {
            handleLoginResult(model);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // On failure the message is shown as a toast and the user is sent to login after the
            // remaining delay.
            ToastUtils.showShort(errorResult.msg);
            navigateAfterDelay();
        }

    }

    public void navigateAfterDelay() {
        try {
            // If startLaunch ran at time t, a call at t+500 waits 1500 ms, and a call at t+3000
            // navigates at once.
            long elapsedTimeMillis = System.currentTimeMillis() - startTime;
            long delayTime = elapsedTimeMillis < splashDelay ? splashDelay - elapsedTimeMillis : 0;
            new Handler().postDelayed(this::navigateToLogin, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
