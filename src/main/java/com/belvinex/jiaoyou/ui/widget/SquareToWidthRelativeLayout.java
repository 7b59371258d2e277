package com.belvinex.jiaoyou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout measured as a square whose side is the width it is given; children are laid out
 * in that square.
 */
public class SquareToWidthRelativeLayout extends RelativeLayout {

    public SquareToWidthRelativeLayout(Context context) {
        super(context);
    }

    public SquareToWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(side, side);
    }
}
