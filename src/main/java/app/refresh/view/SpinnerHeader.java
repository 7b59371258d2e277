package app.refresh.view;

import annotation.NonNull;
import annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.o0ooOOo_2;
import com.mobile.auth.R;

import drawable.ProgressDrawable;

import progress.CircularProgressDrawable;

import refresh.RefreshHeader;
import refresh.RefreshLayout;
import refresh.RefreshKernel;

import constant.RefreshState;
import constant.SpinnerStyle;

/**
 * Header that shows only an indeterminate spinner. Drag progress and state changes are ignored
 * because the drawable animates on its own.
 */
public class SpinnerHeader extends LinearLayout implements RefreshHeader {

    public SpinnerHeader(Context context) {
        this(context, null);
    }

    public SpinnerHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar progressBar = new ProgressBar(context);
        ProgressDrawable progressDrawable = new CircularProgressDrawable();
        progressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        progressBar.setIndeterminateDrawable(progressDrawable);
        // The spinner is a fixed square, and the minimum height set next is larger, so there is
        // room around it.
        addView(progressBar,o0ooOOo_2.OooOo0o(20), o0ooOOo_2.OooOo0o(20));
        setMinimumHeight(o0ooOOo_2.OooOo0o(30));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // DualHeader uses the same FixedBehind style.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void attachKernel(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    /**
     * Returns 0, whereas DualHeader returns 500 from the same call.
     */
    @Override
    public int finish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }


    /**
     * Returning false reports that this header does not handle the no-more-data flag.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

}
