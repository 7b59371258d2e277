package com.belvinex.jiaoyou.widget.rewrite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import co.lujun.androidtagview.TagContainerLayout;

/**
 * Tag container that never consumes touches, so a tap on the tags reaches the row or view behind
 * it.
 */
public class NoTouchEventTagContainerLayout extends TagContainerLayout {

    public NoTouchEventTagContainerLayout(Context context) {
        super(context);
    }

    public NoTouchEventTagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
