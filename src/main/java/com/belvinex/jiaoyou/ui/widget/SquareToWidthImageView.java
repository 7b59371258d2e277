/*
 * Lets ImageView measure normally, then replaces the measured height with the measured width, so
 * any height spec ends up square.
 */
package com.belvinex.jiaoyou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its measured width.
 */
public class SquareToWidthImageView extends ImageView {

    public SquareToWidthImageView(Context context) {
        super(context);
    }

    public SquareToWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so getMeasuredWidth holds ImageView's result; for example, 300×120
        // becomes 300×300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
