/*
 * Minimal SmartRefreshLayout header showing only an accent-colored indeterminate spinner, centered
 * horizontally. Its pull, release and state callbacks are empty, so it neither tracks the drag
 * distance nor reacts to refresh states. The spinner is visible whenever the header is revealed,
 * and onFinish lets the layout close it at once.
 */
package app.refresh.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.mobile.auth.R;

import com.scwang.smart.drawable.PaintDrawable;

import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class SpinnerHeader extends LinearLayout implements RefreshHeader {

    public SpinnerHeader(Context context) {
        this(context, null);
    }

    public SpinnerHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Gravity centers only horizontally, so when the header is taller than the bar the spinner
        // sits at its top.
        setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar progressBar = new ProgressBar(context);
        PaintDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        progressBar.setIndeterminateDrawable(progressDrawable);
        addView(progressBar,SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        // A 30 dp minimum height leaves room around the 20 dp spinner.
        setMinimumHeight(SizeUtils.dp2px(30));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header stays fixed behind the content while the content slides over it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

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
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 lets the layout close the header right after a refresh ends, with no extra
        // delay.
        return 0;
    }


    /**
     * Not part of RefreshHeader; it changes nothing and always reports false.
     */
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

}
