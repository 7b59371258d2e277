/*
 * Shows a banner across the top of an activity's window. create builds a FrameLayout around the
 * inflated layout, adds it to the window's decor view, records it in a shared list of shown
 * banners and schedules its own dismissal. The fluent setters then adjust colour, cancelability,
 * click handling and the slide-in. dismiss removes a banner from both the list and the view tree,
 * and dismissAll does that for every recorded banner.
 */
package app.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-app banner at the top of an activity, built from a layout. It shows as soon as it is
 * created and hides itself after DURATION_MS; tapping it calls the click listener and, when
 * cancelable, hides it.
 */
public final class NotificationBuilder {

    /**
     * Time in milliseconds from create to the automatic dismiss.
     */
    public static final long DURATION_MS = 3000;
    /**
     * Length of the slide-in in milliseconds.
     */
    public static final long ANIMATION_MS = 300;

    /**
     * Banners currently shown, guarded by synchronizing on the list itself, since it is changed
     * from create, dismiss and dismissAll.
     */
    private static final List<NotificationBuilder> SHOWING = new ArrayList<>();

    private final FrameLayout container;
    private final View view;
    private boolean cancelable = true;
    private View.OnClickListener onClickListener;

    private NotificationBuilder(Activity activity, int layoutId) {
        container = new FrameLayout(activity);
        // Inflated with the container as parent so the layout's own parameters are honoured, then
        // added explicitly.
        view = LayoutInflater.from(activity).inflate(layoutId, container, false);
        container.addView(view);
        // The whole banner area is the click target; the listener runs before the optional
        // dismiss, so the view is still attached when it runs.
        container.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            if (cancelable) {
                dismiss();
            }
        });
    }

    public static NotificationBuilder create(Activity activity, int layoutId) {
        NotificationBuilder builder = new NotificationBuilder(activity, layoutId);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Full width and content height, pinned to the top of the decor view.
        decor.addView(builder.container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        synchronized (SHOWING) {
            SHOWING.add(builder);
        }
        // This timer fires even if the banner was dismissed earlier; dismiss tolerates the repeat.
        builder.container.postDelayed(builder::dismiss, DURATION_MS);
        return builder;
    }

    public static void dismissAll() {
        List<NotificationBuilder> showing;
        synchronized (SHOWING) {
            // A copy is taken under the lock and iterated outside it, because each dismiss removes
            // its own entry from SHOWING while the loop runs.
            showing = new ArrayList<>(SHOWING);
        }
        for (NotificationBuilder builder : showing) {
            builder.dismiss();
        }
    }

    /**
     * Can be called repeatedly: remove skips a banner that is no longer in the list, and a
     * detached container has no parent to be removed from.
     */
    public void dismiss() {
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public View getView() {
        return view;
    }

    public NotificationBuilder setBackgroundColor(int colorRes) {
        // colorRes is a colour resource id, resolved here to its colour value.
        container.setBackgroundColor(container.getResources().getColor(colorRes));
        return this;
    }

    public NotificationBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Slides the banner in from the top. */
    public NotificationBuilder setAnimated() {
        // Starts one own height above the resting place (-1 relative to self) and ends at it (0),
        // so the banner enters from above the top edge.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(ANIMATION_MS);
        // The animation starts at once, so this belongs right after create, while the banner has
        // just been added.
        container.startAnimation(slideIn);
        return this;
    }

    public NotificationBuilder setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }
}
