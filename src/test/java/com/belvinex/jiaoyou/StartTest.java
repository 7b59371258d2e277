/*
 * Starts the app from LauncherActivity under Robolectric with the StandIns rule and follows two
 * first-screen paths. With the consent flag cleared, the privacy dialog shows, and its button
 * stores consent and starts LoginActivity. With a session saved by a real SMS login, the launcher
 * starts MainActivity instead. MainActivity is then built from that very intent and checked for
 * four bottom-navigation items and four view-pager pages.
 */
package com.belvinex.jiaoyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.belvinex.jiaoyou.activity.LauncherActivity;
import com.belvinex.jiaoyou.activity.LoginActivity;
import com.belvinex.jiaoyou.activity.MainActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefUtils;

/** The start: the launcher's privacy consent on a fresh install, and the login with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void freshInstallAgreesAndReachesLogin() {
        // StandIns sets this flag to true before every test, so it is cleared here to make the
        // launcher show the dialog.
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_agree_privacy", false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.button).performClick();
        // Advances the main looper's clock by three seconds rather than only running pending
        // tasks, so delayed work posted after the click also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(PrefUtils.getBoolean(launcher, "is_agree_privacy", false));
        // getNextStartedActivity removes the intent it returns, so each start is read once.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedSessionLogsInAndReachesMainWithFourTabs() throws Exception {
        // Logs in through the app's own SMS requests so that UserSession holds the saved session
        // the launcher finds.
        standIns.login("13900000001", "Alice", 0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        StandIns.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the launcher's own intent passes along whatever extras the
        // launcher put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.bottomNavigation);
        assertEquals(4, main.bottomNavigation.getMenu().size());
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
    }
}
