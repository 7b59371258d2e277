/*
 * Pull-to-refresh header for SmartRefreshLayout with two indicators, of which one is visible at a
 * time in the states it handles. A ring fills as the user pulls, and an indeterminate spinner
 * replaces it while refreshing. onMoving maps the pull fraction onto the ring, and onStateChanged
 * swaps which child is visible. Both children are built once in the constructor and kept in the
 * public fields.
 */
package app.refresh.view;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mobile.auth.R;

import com.scwang.smart.drawable.PaintDrawable;

import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class DualHeader extends LinearLayout implements RefreshHeader {
    public ProgressBar progressBar;
    public DonutProgress circleProgress;

    public DualHeader(Context context) {
        this(context, null);
    }

    public DualHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(context);
        // The spinner's indeterminate drawable is replaced so it spins in the accent color.
        PaintDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        progressBar.setIndeterminateDrawable(progressDrawable);
        addView(progressBar,SizeUtils.dp2px(25), SizeUtils.dp2px(25));

        circleProgress = new DonutProgress(context);
        circleProgress.setProgress(0);
        // A transparent unfinished stroke leaves only the filled arc visible; 270 degrees starts
        // the arc at the top, and max 100 matches the 0 to 100 scale that onMoving writes.
        circleProgress.setUnfinishedStrokeColor(Color.TRANSPARENT);
        circleProgress.setText("");
        circleProgress.setFinishedStrokeColor(getResources().getColor(R.color.colorAccent));
        circleProgress.setFinishedStrokeWidth(SizeUtils.dp2px((float) 2.0));
        circleProgress.setUnfinishedStrokeWidth(SizeUtils.dp2px((float) 2.0));
        circleProgress.setStartingDegree(270);
        circleProgress.setMax(100);
        addView(circleProgress,SizeUtils.dp2px(25), SizeUtils.dp2px(25));

        setMinimumHeight(SizeUtils.dp2px(50));

        // Starts in the pulling look: ring shown, spinner removed from layout.
        progressBar.setVisibility(GONE);
        circleProgress.setVisibility(VISIBLE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header stays fixed behind the content while the content slides down over it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // Only None, PullDownToRefresh and Refreshing change visibility; other states keep
        // whatever was shown last, so the spinner stays up until None or PullDownToRefresh
        // arrives.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                circleProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case Refreshing:
                progressBar.setVisibility(View.VISIBLE);
                circleProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // percent is scaled to 0 to 100 and capped: 0.4 gives 40, and an over-pull of 1.5 gives
        // 100, keeping the ring full.
        float per = (percent * 100) > 100 ? 100 : (percent * 100);
        circleProgress.setProgress(per);

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The layout waits this many milliseconds before closing the header after a refresh ends.
        return 500;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
