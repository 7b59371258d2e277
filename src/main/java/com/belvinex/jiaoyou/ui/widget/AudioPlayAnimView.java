/*
 * Draws a voice-message indicator in onDraw and animates it with a ValueAnimator. startAnim
 * creates the animator, and its updates set step and call invalidate. stopAnim and detaching from
 * the window cancel the animator and null it. A non-null animator is the "playing" state, which
 * onDraw reads to choose between defaultSrc, animColor and defaultColor. All geometry scales with
 * the smaller padded side.
 */
package com.belvinex.jiaoyou.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.belvinex.jiaoyou.R;

/**
 * Voice-message icon: a dot and two sound arcs. While playing, the parts light up one after the
 * other in apav_anim_color; at rest it shows apav_default_src if given, else the parts in
 * apav_default_color.
 */
public class AudioPlayAnimView extends View {

    public int animColor = Color.parseColor("#FF4081");
    public int defaultColor = Color.GRAY;
    public Drawable defaultSrc;
    /**
     * Non-null exactly while playing; onDraw uses it as the playing flag.
     */
    public ValueAnimator animator;
    /** Number of parts lit while playing: 1 to 3. */
    public int step = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public AudioPlayAnimView(Context context) {
        this(context, null);
    }

    public AudioPlayAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is null when built from code; the styled array then has no values and the field
        // initialisers remain as defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayAnimView);
        animColor = a.getColor(R.styleable.AudioPlayAnimView_apav_anim_color, animColor);
        defaultColor = a.getColor(R.styleable.AudioPlayAnimView_apav_default_color, defaultColor);
        defaultSrc = a.getDrawable(R.styleable.AudioPlayAnimView_apav_default_src);
        a.recycle();
    }

    public void startAnim() {
        // A second startAnim while already running is ignored, so the cycle does not restart.
        if (animator != null) {
            return;
        }
        // IntEvaluator truncates, so over 900 ms the values 1, 2 and 3 each hold about 300 ms, and
        // 4 appears only at the very end of a cycle.
        animator = ValueAnimator.ofInt(1, 4);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // Clamps that final 4 to 3. Step 1 lights the dot only, 2 adds the inner arc, and 3
            // lights everything.
            step = Math.min(3, (int) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // At rest step goes back to 3, so the next start begins from a known state.
        step = 3;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the infinite animator so it stops invalidating a view that is no longer shown;
        // step is left as it was.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // defaultSrc replaces the drawn parts only at rest and is stretched over the padded
        // content box.
        if (animator == null && defaultSrc != null) {
            defaultSrc.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            defaultSrc.draw(canvas);
            return;
        }
        // Example: an 80×80 content box gives unit 10, a dot of radius 7, arcs of radius 20 and
        // 40, and a stroke of 7.
        float unit = Math.min(w, h) / 8f;
        // The centre moves 2 units left so the right-opening arcs fit. With unit 10 the outer arc
        // reaches 20 px right of centre, plus half the stroke.
        float cx = getPaddingLeft() + w / 2f - 2 * unit;
        float cy = getPaddingTop() + h / 2f;
        paint.setColor(animator != null ? animColor : defaultColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, unit * 0.7f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 0.7f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 1; i <= 2; i++) {
            // Arc i is lit only while i < step, so arc 1 needs step 2 or more and arc 2 needs step
            // 3.
            paint.setColor(animator != null && i < step ? animColor : defaultColor);
            float r = unit * 2f * i;
            arcBounds.set(cx - r, cy - r, cx + r, cy + r);
            // Start -45 with a 90° sweep gives an arc centred on 3 o'clock, opening to the right.
            canvas.drawArc(arcBounds, -45, 90, false, paint);
        }
    }
}
