package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Status bar styles, applied through ImmersionBar. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Ordinary screens: white bar with dark icons above the content. */
    public static void apply(Activity activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /** Full-bleed screens (photo viewers, home pages): transparent bar with light icons. */
    public static void init(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).init();
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    public static void applyStatusBar(Activity activity) {
        init(activity);
    }

    /** Applies the activity's current bar settings again, e.g. after its content changed. */
    public static void refreshStatusBar(Activity activity) {
        ImmersionBar.with(activity).init();
    }

    public static void setLightStatusIcons(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }

    public static void setDarkStatusIcons(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
