/*
 * Drives the app's first screens inside Robolectric as a single test. Setup starts a local API
 * server backed by a temporary directory and an IM server started from it, then points the app at
 * them through a system property and StandIns; teardown undoes each step. The test launches the
 * launcher activity, agrees in the privacy dialog, builds the activity started next and renders
 * each step to an image file. main lets it run as a plain program, exiting with 0 on success and 1
 * on failure.
 */
package com.belvinex.jiaoyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.api.ApiServer;
import stubs.im.ImServer;

/**
 * The app's start on this machine: Robolectric is the host. It starts the stand-in API and IM servers, points the
 * app at them, launches the manifest's launcher activity through the manifest's application, agrees to the privacy
 * dialog and follows the app to the login screen, saving a PNG of each screen under target/screens.
 * Run it with `mvn -B test -Dtest=AppStart` (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private ApiServer api;
    private ImServer im;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Before
    public void startServers() throws Exception {
        // A fresh temporary directory on each run means files from an earlier run are never seen.
        api = new ApiServer(Files.createTempDirectory("oss")).start();
        im = ImServer.start(api);
        // This runs in @Before, so the property is set before the test method builds any activity.
        System.setProperty("jiaoyou.api.base", api.baseUrl());
        StandIns.keepOnThisMachine(api.port());
        System.out.println("stand-in API server " + api.baseUrl() + ", IM server port " + im.port());
    }

    @After
    public void stopServers() {
        // The IM server, started from the API server, is stopped first. The property is then
        // cleared and StandIns is called again with -1.
        im.stop();
        api.stop();
        System.clearProperty("jiaoyou.api.base");
        StandIns.keepOnThisMachine(-1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The launcher activity is read from the manifest through the package manager, so the test
        // follows whichever activity the app declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs work posted during startup before the screenshot.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(activity, null, "1-" + launcher.getSimpleName());

        Dialog privacy = ShadowDialog.getLatestDialog();
        save(activity, privacy, "2-privacy-dialog");
        // The dialog's view with id button is clicked. idleFor then advances the paused
        // main-looper clock by three seconds, so delayed posts run before the next intent is read.
        privacy.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Robolectric only records started activities, so the next one is built by hand from the
        // recorded intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(login, null, "3-" + nextClass.getSimpleName());
    }

    /** Draws the activity's window, and the dialog's window over it when one is given, into a PNG. */
    static void save(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out has zero size, so a 1080 by 1920 canvas is used as a
        // fallback.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // The translucent black fill is drawn over the activity before the dialog, so only the
            // background is dimmed.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            // Centers the dialog: on a 1080-wide canvas, a dialog 900 wide is shifted (1080 - 900)
            // / 2 = 90 pixels to the right.
            canvas.translate((width - d.getWidth()) / 2f, (height - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use; the path is relative to the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + (dialog != null ? " with dialog" : "")
                + ": " + file.getAbsolutePath());
    }
}
