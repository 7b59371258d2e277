/*
 * Abstract FrameLayout base that hosts web content for an activity and carries a version string,
 * which isVersion1 tests; subclasses supply loading, back navigation and teardown, and this class
 * adds cookie syncing and a timer helper.
 */
package ui;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class BaseWebFrame extends FrameLayout {

    public Activity activity;
    public final String version;
    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";

    public abstract void destroy();

    public abstract void loadUrl(String url);

    public abstract boolean canGoBack();

    public BaseWebFrame(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public void syncCookie(String url, String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            // CookieSyncManager needs an instance created before getInstance is used, and the
            // syncs around setCookie flush the cookie store; an empty or null cookie skips all
            // three steps.
            CookieSyncManager.createInstance(this.activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    public boolean isVersion1() {
        return VERSION_1.equals(this.version);
    }

    public static void resumeWebViewTimers(WebView webView) {
        if (webView != null) {
            try {
                // resumeTimers acts on every WebView in the process, not only this one; any error
                // it throws is ignored.
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
    }
}
