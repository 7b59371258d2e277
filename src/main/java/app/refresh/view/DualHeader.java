package app.refresh.view;

import annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.o0ooOOo_2;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mobile.auth.R;

import drawable.ProgressDrawable;

import progress.CircularProgressDrawable;

import refresh.RefreshHeaderWithState;
import refresh.RefreshLayout;
import refresh.RefreshKernel;

import constant.RefreshState;
import constant.SpinnerStyle;

/**
 * Pull-to-refresh header with two indicators in one slot: a donut that fills while dragging and a
 * spinner while refreshing. Only one is visible at a time. The hidden one is GONE, so it takes no
 * width and the other stays centered.
 */
public class DualHeader extends LinearLayout implements RefreshHeaderWithState {
    public ProgressBar progressBar;
    public DonutProgress circleProgress;

    public DualHeader(Context context) {
        this(context, null);
    }

    public DualHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(context);
        ProgressDrawable progressDrawable = new CircularProgressDrawable();
        progressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        progressBar.setIndeterminateDrawable(progressDrawable);
        addView(progressBar,o0ooOOo_2.OooOo0o(25), o0ooOOo_2.OooOo0o(25));

        circleProgress = new DonutProgress(context);
        circleProgress.setProgress(0);
        // With a transparent unfinished stroke, only the filled arc is drawn.
        circleProgress.setUnfinishedStrokeColor(Color.TRANSPARENT);
        circleProgress.setText("");
        circleProgress.setFinishedStrokeColor(getResources().getColor(R.color.colorAccent));
        circleProgress.setFinishedStrokeWidth(o0ooOOo_2.OooOo0o((float) 2.0));
        circleProgress.setUnfinishedStrokeWidth(o0ooOOo_2.OooOo0o((float) 2.0));
        // 270 degrees starts the arc at the top, since Android angles run clockwise from three
        // o'clock.
        circleProgress.setStartingDegree(270);
        // A max of 100 matches the 0 to 100 range that onMoving feeds in.
        circleProgress.setMax(100);
        addView(circleProgress,o0ooOOo_2.OooOo0o(25), o0ooOOo_2.OooOo0o(25));

        setMinimumHeight(o0ooOOo_2.OooOo0o(50));

        // Starts in the dragging look, matching the None state.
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
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // States other than these three leave visibility as it was.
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
        // Clamped to 100 when dragged past the header height. For example, percent 1.4 gives 100
        // and 0.35 gives 35.
        float per = (percent * 100) > 100 ? 100 : (percent * 100);
        circleProgress.setProgress(per);

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void attachKernel(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int finish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 500;
    }
}
