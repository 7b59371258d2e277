/*
 * Shows the About screen: the app version, up to two contact accounts taken from ConfigManager's
 * config, and a company name. The company name is read as JSON from the disk cache, and on a cache
 * miss it is fetched through CompanyInfoCallback, which writes the cache and then fills in the
 * name. Tapping the logo ten times in quick succession flips the "is_debug_model" preference. The
 * agreement and privacy links each open a web page.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import app.constants.ApiUrls;
import com.google.gson.Gson;
import app.ui.binding.AboutBinding;
import app.core.ConfigManager;
import util.AlertDialogHelper;
import prefs.PrefUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.CompanyModel;
import com.belvinex.jiaoyou.net.CompanyInfoRequest;

public class AboutActivity extends BaseActivity {

    public AboutBinding binding;
    /**
     * Counts taps on the logo that came less than CLICK_INTERVAL_MS after the tap before them. Any
     * slower tap resets it to 0.
     */
    public int clickCount = 0;
    /**
     * Holds the uptime in ms of the previous logo tap. It starts at 0, so the first tap normally
     * falls outside the window and only resets the count.
     */
    public long lastClickTime;
    public static final long CLICK_INTERVAL_MS = 300; // 两次点击间隔小于300ms才计数

    public final void showCompanyInfo() {
        try {
            binding.version.setText(String.format(getString(R.string.about_version), com.blankj.utilcode.util.AppUtils.getAppVersionName()));

            // Both contact rows start hidden and are shown only when their config value is
            // non-empty, so a missing account leaves no empty row behind.
            binding.contact01.setVisibility(View.GONE);
            binding.contact02.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getKefuAccount01())) {
                binding.contact01.setVisibility(View.VISIBLE);
                binding.contact01.setText(ConfigManager.getInstance().getConfig().getKefuAccount01());
            }

            if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getKefuAccount02())) {
                binding.contact02.setVisibility(View.VISIBLE);
                binding.contact02.setText(ConfigManager.getInstance().getConfig().getKefuAccount02());
            }

            String companyInfo = CacheDiskUtils.getInstance().getString("company_info.json");
            // A cache miss starts a network request but does not return; the code below still runs
            // with the empty string.
            if (TextUtils.isEmpty(companyInfo)) {
                // 请求公司信息
                new CompanyInfoCallback().request();
            }
            // Gson returns null for a null or empty string, so on a cache miss no name is set here
            // and CompanyInfoCallback fills it in later.
            CompanyModel companyModel = new Gson().fromJson(companyInfo, CompanyModel.class);
            if (companyModel != null) showCompanyName(companyModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindClickListeners() {
        try {
            binding.logo.setOnClickListener(this::onVersionClick);
            binding.includeLayout.agreement.setOnClickListener(this::onUserAgreementClick);
            binding.includeLayout.privacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrivacyPolicyClick(View v) {
        AlertDialogHelper.openWebPage(AboutActivity.this, "隐私权政策", ApiUrls.privacyPolicyUrl);
    }

    private void onUserAgreementClick(View v) {
        AlertDialogHelper.openWebPage(AboutActivity.this, "用户协议", ApiUrls.agreementUrl);
    }

    /**
     * uptimeMillis is monotonic, so changing the wall clock cannot fake or break the tap interval.
     */
    private void onVersionClick(View v) {
        long now = SystemClock.uptimeMillis();
        long timeSinceLastClick = now - this.lastClickTime;

        // 更新上次点击时间
        lastClickTime = now;

        // For example, the first tap resets the count to 0, and taps 2 through 10, each within 300
        // ms of the last, raise it to 9, which toggles the mode on the tenth tap. An eleventh
        // quick tap makes 10 and does not toggle again until a slow tap resets the count.
        if (timeSinceLastClick < CLICK_INTERVAL_MS) {
            clickCount++;

            // 点10次后切换Debug模式
            if (10 - 1 == clickCount) {
                // The new value is the inverse of the stored flag, which reads as false when it
                // was never set, so the first toggle turns debug mode on.
                final boolean enable = !PrefUtils.getBoolean(this, "is_debug_model", false);

                PrefUtils.putBoolean(this, "is_debug_model", enable);

                // 提示用户
                ToastUtils.showShort(enable ? R.string.open_debug_model_tips : R.string.close_debug_model_tips);
            }
        } else {
            clickCount = 0;
        }
    }

    /**
     * Gives the inner CompanyInfoCallback a static entry point for updating its enclosing
     * activity.
     */
    public static void applyCompanyModel(AboutActivity activity, CompanyModel companyModel) {
        activity.showCompanyName(companyModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        showCompanyInfo();

        bindClickListeners();
    }

    public final void showCompanyName(CompanyModel companyModel) {
        binding.companyName.setText(companyModel.getCompanyName());
    }

    // 请求公司信息回调
    public class CompanyInfoCallback extends CompanyInfoRequest {

        @Override
        public void onPostExecute(CompanyModel companyModel) {
            // A null response is dropped, so the cache stays empty and the next visit requests the
            // information again.
            if (null == companyModel) return;
            // 更新本地缓存
            CacheDiskUtils.getInstance().put("company_info.json", new Gson().toJson(companyModel));
            applyCompanyModel(AboutActivity.this, companyModel);
        }
    }
}
