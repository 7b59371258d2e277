package com.belvinex.jiaoyou.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.PagerFragmentAdapter;
import app.core.UserSession;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.MainActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.model.PayOrderModel;
import com.belvinex.jiaoyou.net.PayOrderCreateRequest;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Walks the app's screens for the "Me" job tests. */
final class Screens {
    private Screens() {
    }

    /** The Me tab of a freshly started MainActivity (the user must be logged in). */
    static MainNavFragment04 meTab() {
        MainActivity main = build(MainActivity.class, null);
        main.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        return (MainNavFragment04) ((PagerFragmentAdapter) main.viewPager.getAdapter()).getItem(3);
    }

    /** Clicks view in from and builds the activity it starts, which must be of class next. */
    static <T extends Activity> T open(Activity from, View view, Class<T> next) {
        view.performClick();
        return follow(from, next);
    }

    /** Builds the activity of class next that from (or another screen) started last. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        return build(next, started(from, next));
    }

    /** The intent that started an activity of class next (waits for it, as network callbacks may start it). */
    static Intent started(Activity from, Class<?> next) {
        long end = System.currentTimeMillis() + 10000;
        do { // skips what other screens started meanwhile: the queue is app-wide
            shadowOf(Looper.getMainLooper()).idle();
            last = shadowOf(from).getNextStartedActivity();
            if (last == null) {
                assertTrue("no " + next.getSimpleName() + " started", System.currentTimeMillis() < end);
                LockSupport.parkNanos(20_000_000);
            }
        } while (last == null || !next.getName().equals(last.getComponent().getClassName()));
        return last;
    }

    private static Intent last;

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Builds and shows an activity; closeAll destroys it, as leaving the app would. */
    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(0, c);
        return c.get();
    }

    /** Destroys what build made, so its listeners leave the app's singletons before the next test. */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        OPEN.clear();
    }

    /** Hands the result of done (the last activity followed from from) back to from, as Android would. */
    static void result(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(last, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Test code pays a month of membership for the logged-in user; the app learns it at its next login. */
    static void becomeMember(StandIns standIns) throws InterruptedException {
        AtomicReference<String> order = new AtomicReference<>();
        new PayOrderCreateRequest() {
            @Override
            public void onPostExecute(PayOrderModel result) {
                order.set(result.orderSn);
            }
        }.request(101, "wxpay", 0);
        StandIns.waitFor(() -> order.get() != null);
        assertTrue(standIns.api.markOrderPaid(order.get()));
        standIns.login(UserSession.getInstance().getUser().phone);
    }

    /** Taps the "add picture" slot and picks a new w x h PNG in the library's picture selector, as a user would. */
    static void pickPicture(View addSlot, int w, int h) throws Exception {
        Field tap = DoubleUtils.class.getDeclaredField("lastClickTime"); // the selector drops taps 0.6 s apart, even across tests
        tap.setAccessible(true);
        tap.setLong(null, -1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        addSlot.performClick();
        File png = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(png.getPath());
        media.setCutPath(png.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** Clicks the button which (DialogInterface.BUTTON_*) of the dialog on top. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast(); // ToastUtils puts the text in a view of its own
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The item view at position of a list, laid out like on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
