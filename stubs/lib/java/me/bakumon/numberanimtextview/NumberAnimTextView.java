// Stand-in for NumberAnimTextView (me.bakumon:numberanimtextview): a TextView that counts from one number to another.
package me.bakumon.numberanimtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Has no prefix, postfix or animation on/off setters, unlike the library.
 */
public class NumberAnimTextView extends TextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        this(context, null);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        setNumberString("0", number);
    }

    /** Animates when both strings are numbers; otherwise shows numberEnd at once. */
    public void setNumberString(String numberStart, String numberEnd) {
        if (animator != null) animator.cancel();
        BigDecimal start, end;
        try {
            start = new BigDecimal(numberStart);
            end = new BigDecimal(numberEnd);
        } catch (RuntimeException e) {
            setText(numberEnd);
            return;
        }
        int scale = Math.max(0, end.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            BigDecimal value = start.add(end.subtract(start).multiply(BigDecimal.valueOf(a.getAnimatedFraction())));
            setText(a.getAnimatedFraction() >= 1f ? numberEnd : value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }
}
