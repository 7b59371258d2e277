/*
 * Pager title view that scales itself with swipe progress while keeping its superclass's color
 * transition: it grows from minScale to full size as it enters and shrinks back as it leaves.
 */
package app.refresh.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 随滑动进度缩放的View
 */
public class ScaleHeader extends ColorTransitionPagerTitleView {

    public float minScale = 0.65f;

    public ScaleHeader(Context context) {
        super(context);
    }
    @Override
    public void onEnter(int offset, int extendHeight, float percent, boolean animating) {
        super.onEnter(offset, extendHeight, percent, animating);
        // Example: minScale 0.65 at percent 0.5 gives 0.65 + 0.35 × 0.5 = 0.825 on both axes;
        // percent 1 gives full size.
        setScaleX(minScale + (1.0f -minScale) * percent);
        setScaleY(minScale + (1.0f -minScale) * percent);
    }

    @Override
    public void onLeave(int offset, int extendHeight, float percent, boolean animating) {
        super.onLeave(offset, extendHeight, percent, animating);
        // Reverse of onEnter: percent 0 keeps full size and percent 1 reaches minScale.
        setScaleX(1.0f + (minScale - 1.0f) * percent);
        setScaleY(1.0f + (minScale - 1.0f) * percent);
    }

    /**
     * 原始大小和最小缩放倍数比
     * @return minScale
     */
    public float getMinScale() {
        return minScale;
    }

    /**
     * 原始大小和最小缩放倍数比
     * @param minScale 小于1之间的小数
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
