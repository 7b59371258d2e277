// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): NavigatorHelper.
package net.lucode.hackware.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

// Turns page scroll events into enter/leave/select/deselect calls per item.
public class NavigatorHelper {
    private final SparseBooleanArray deselectedItems = new SparseBooleanArray();
    private final SparseArray<Float> leavedPercents = new SparseArray<>();
    private int totalCount;
    private int currentIndex;
    private int lastIndex;
    private float lastPositionOffsetSum;
    private int scrollState;
    private boolean skimOver;
    private OnNavigatorScrollListener listener;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        boolean leftToRight = lastPositionOffsetSum <= sum;
        if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
            if (sum == lastPositionOffsetSum) return;
            int next = position + 1;
            boolean normal = true;
            if (positionOffset == 0f && leftToRight) {
                next = position - 1;
                normal = false;
            }
            for (int i = 0; i < totalCount; i++) {
                if (i != position && i != next && leavedPercents.get(i, 0f) != 1f) leave(i, 1f, leftToRight, true);
            }
            if (!normal) {
                leave(next, 1f - positionOffset, true, false);
                enter(position, 1f - positionOffset, true, false);
            } else if (leftToRight) {
                leave(position, positionOffset, true, false);
                enter(next, positionOffset, true, false);
            } else {
                leave(next, 1f - positionOffset, false, false);
                enter(position, 1f - positionOffset, false, false);
            }
        } else {
            for (int i = 0; i < totalCount; i++) {
                if (i == currentIndex) continue;
                if (!deselectedItems.get(i)) deselected(i);
                if (leavedPercents.get(i, 0f) != 1f) leave(i, 1f, false, true);
            }
            enter(currentIndex, 1f, false, true);
            selected(currentIndex);
        }
        lastPositionOffsetSum = sum;
    }

    private void enter(int index, float percent, boolean leftToRight, boolean force) {
        if (skimOver || index == currentIndex || scrollState == ViewPager.SCROLL_STATE_DRAGGING || force) {
            if (listener != null) listener.onEnter(index, totalCount, percent, leftToRight);
            leavedPercents.put(index, 1f - percent);
        }
    }

    private void leave(int index, float percent, boolean leftToRight, boolean force) {
        boolean neighbour = (index == currentIndex - 1 || index == currentIndex + 1) && leavedPercents.get(index, 0f) != 1f;
        if (skimOver || index == lastIndex || scrollState == ViewPager.SCROLL_STATE_DRAGGING || neighbour || force) {
            if (listener != null) listener.onLeave(index, totalCount, percent, leftToRight);
            leavedPercents.put(index, percent);
        }
    }

    private void selected(int index) {
        if (listener != null) listener.onSelected(index, totalCount);
        deselectedItems.put(index, false);
    }

    private void deselected(int index) {
        if (listener != null) listener.onDeselected(index, totalCount);
        deselectedItems.put(index, true);
    }

    public void onPageSelected(int position) {
        lastIndex = currentIndex;
        currentIndex = position;
        selected(currentIndex);
        for (int i = 0; i < totalCount; i++) {
            if (i != currentIndex && !deselectedItems.get(i)) deselected(i);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        deselectedItems.clear();
        leavedPercents.clear();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
