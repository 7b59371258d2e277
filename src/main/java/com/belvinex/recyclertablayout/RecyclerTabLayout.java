/*
 * A horizontal RecyclerView tied to a ViewPager through its Adapter. setUpWithAdapter reads the
 * pager from the adapter and records the current page in indicatorPosition. It also listens for
 * page selections, which move indicatorPosition, scroll to the tab and redraw. dispatchDraw paints
 * an accent-coloured line after the tabs, under the tab at indicatorPosition. It draws nothing
 * while that tab is not laid out.
 */
package com.belvinex.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

/**
 * Horizontal tab strip bound to a ViewPager: the adapter draws one tab per page, the selected
 * page's tab gets an indicator line under it and is scrolled into view.
 */
public class RecyclerTabLayout extends RecyclerView {

    public Adapter<?> adapter;
    /**
     * The pager's page index, used directly as the adapter position of the tab that gets the line.
     */
    public int indicatorPosition;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // 2 dp rounded to pixels; for example, density 3.0 gives 6 px.
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        ViewPager viewPager = adapter.getViewPager();
        // Read before the listener is added so the line starts on the page already shown.
        indicatorPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorPosition = position;
                // scrollToPosition only brings the tab into view. The invalidate lets dispatchDraw
                // pick up the new position once that tab's holder exists.
                scrollToPosition(position);
                invalidate();
            }
        });
        // The adapter is attached before the initial scroll so the layout manager has items to
        // scroll to.
        setAdapter(adapter);
        scrollToPosition(indicatorPosition);
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        // super draws the tabs first, so the line is painted over them.
        super.dispatchDraw(c);
        // Returns null when the tab is off screen or not yet laid out, and the line is then
        // skipped.
        ViewHolder holder = findViewHolderForAdapterPosition(indicatorPosition);
        if (holder != null) {
            View tab = holder.itemView;
            // Item views are direct children, so their left and right are already in this view's
            // coordinates. The line spans the full tab width at the bottom edge.
            c.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** Tab adapter over the pages of the ViewPager it is made with. */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager viewPager;

        /**
         * The pager is stored so setUpWithAdapter can reach it from the adapter alone.
         */
        public Adapter(@NonNull ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        /** The ViewPager this adapter's tabs stand for. */
        public ViewPager getViewPager() {
            return viewPager;
        }
    }
}
