/*
 * A CoordinatorLayout that can take part in Material circular reveal animations by delegating to a
 * CircularRevealHelper. draw and isOpaque go through the helper, which calls back into actualDraw
 * and actualIsOpaque to reach the plain View behavior. Every other CircularRevealWidget method
 * forwards straight to the helper, which holds the reveal info, scrim color and overlay drawable.
 */
package app.ui.reveal;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCoordinatorLayout extends CoordinatorLayout implements CircularRevealWidget {

    @NonNull
    public final CircularRevealHelper revealHelper;

    public CircularRevealCoordinatorLayout(@NonNull Context context) {
        // Delegates with null attributes, so no XML attributes are read.
        this(context, null);
    }

    public CircularRevealCoordinatorLayout(
            @NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Created only after super() returns, since the helper is bound to this fully constructed
        // view.
        revealHelper = new CircularRevealHelper(this);
    }

    @Override
    public void buildCircularRevealCache() {
        revealHelper.buildCircularRevealCache();
    }

    @Override
    public void destroyCircularRevealCache() {
        revealHelper.destroyCircularRevealCache();
    }

    /**
     * Extension of {@code View#draw(Canvas)} to allow circular reveal animation on this view.
     */
    @Override
    public void actualDraw(Canvas canvas) {
        // Calls super.draw directly, skipping the override below; calling draw here would send the
        // helper back into itself.
        super.draw(canvas);
    }

    /**
     * Extension of {@code View#isOpaque()} to allow circular reveal animation on this view.
     */
    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        // revealHelper is assigned only after super() returns, so a draw or isOpaque reached from
        // the superclass constructor would see null. This branch falls back to the plain View path
        // in that case.
        if (revealHelper != null) {
            revealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isOpaque() {
        if (revealHelper != null) {
            return revealHelper.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.getCircularRevealOverlayDrawable();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        revealHelper.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        revealHelper.setCircularRevealScrimColor(color);
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.getCircularRevealScrimColor();
    }

    @Override
    @Nullable
    public RevealInfo getRevealInfo() {
        return revealHelper.getRevealInfo();
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        revealHelper.setRevealInfo(revealInfo);
    }
}
