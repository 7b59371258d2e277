/*
 * Draws a row of dot page indicators for a pager and lets a tap pick a dot. Page events arrive
 * through onPageScrolled, onPageSelected and onPageScrollStateChanged and are forwarded to
 * pagerHelper. pagerHelper calls back through onEnter, onLeave, onSelected and onDeselected, which
 * write per-dot radii into circleRadii and invalidate. onDraw then paints each point in
 * circleCenters with its stored radius and a color derived from that radius, so size and color
 * move together. circleCenters is rebuilt by computeCenters on layout, on notifyDataSetChanged and
 * in the size setters, and it holds dots only when circleCount is above zero.
 */
package app.refresh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.NavigatorHelper;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import util.DensityUtil2;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleIndicator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    public interface OnCircleClickListener {
        void onCircleClick(int position);
    }

    /**
     * Shared by all dots; onDraw sets its color again before each circle, so color is chosen per
     * draw, not kept per dot.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int circleCount; //圆的数量
    public int normalColor = 0xFFCCCCCC; //圆的正常颜色
    public int selectedColor = 0xff888888; //选中圆的颜色
    public int minRadius; //圆的最小半径
    public int maxRadius; //圆的最大半径
    public int circleSpacing; //各圆之间的间距

    // 跟随手指滑动效果
    public boolean followTouch = true;

    // 缩放插值器
    public Interpolator interpolator = new LinearInterpolator();

    public NavigatorHelper pagerHelper = new NavigatorHelper(); //Pager辅助
    public List<PointF> circleCenters = new ArrayList<>(); //圆的圆心坐标
    /**
     * Keyed by dot index; an index with no entry is drawn at minRadius, so before any scroll
     * callback every dot is small. Entries are not removed when circleCount shrinks.
     */
    public SparseArray<Float> circleRadii = new SparseArray<>(); //圆的半径大小

    public float touchDownX;
    public float touchDownY;
    /**
     * Pixel distance a finger may move between down and up and still count as a tap; read from
     * ViewConfiguration in init.
     */
    public int touchSlop;
    /**
     * When false, ACTION_DOWN is not consumed here, so the view may not receive the matching
     * ACTION_UP and no tap is reported.
     */
    public boolean touchable;

    public OnCircleClickListener clickListener;

    // 设置最小半径
    public void setMinRadius(int dpValue) {
        // Stored as given and used directly in pixel arithmetic; centers are rebuilt because the
        // horizontal step between dots depends on it.
        this.minRadius = dpValue;
        computeCenters();
        invalidate();
    }

    // 设置最大半径
    public void setMaxRadius(int dpValue) {
        // maxRadius sets the first center's x offset, so centers are rebuilt here too.
        this.maxRadius = dpValue;
        computeCenters();
        invalidate();
    }

    // 设置各圆的间隔
    public void setCircleSpacing(int dpValue) {
        this.circleSpacing = dpValue;
        computeCenters();
        invalidate();
    }

    // 设置未选中圆的颜色
    public void setNormalCircleColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    // 设置选中圆的颜色
    public void setSelectedCircleColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    // 设置缩放使用的插值器
    public void setStartInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator is replaced so onEnter and onLeave can always call getInterpolation.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    // 设置圆的数量
    public void setCircleCount(int count) {
        this.circleCount = count;
        // Centers are not rebuilt here; that happens on the next layout or in notifyDataSetChanged.
        pagerHelper.setTotalCount(count);
    }

    // 设置跟随手指滑动效果
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    // 设置Pager辅助的skimOver属性
    public void setSkimOver(boolean skimOver) {
        pagerHelper.setSkimOver(skimOver);
    }

    // 圆开始收缩
    @Override
    public void onDeselected(int position, int toPosition) {
        // With followTouch off, a dot snaps to its final size only when the selection changes;
        // with it on, onLeave and onEnter resize it gradually instead.
        if (!followTouch) {
            circleRadii.put(position, (float) minRadius);
            invalidate();
        }
    }

    //圆跟随滑动放大
    @Override
    public void onEnter(int position, int toPosition, float positionOffset, boolean leftToRight) {
        if (followTouch) {
            // Worked example: minRadius 6, maxRadius 10, linear interpolator and positionOffset
            // 0.5 give 6 + 4 × 0.5 = 8.
            float radius = minRadius + (maxRadius - minRadius) * interpolator.getInterpolation(positionOffset);
            circleRadii.put(position, radius);
            invalidate();
        }
    }

    // 圆开始扩大
    @Override
    public void onSelected(int position, int toPosition) {
        if (!followTouch) {
            circleRadii.put(position, (float) maxRadius);
            invalidate();
        }

    }

    //圆跟随滑动缩小
    @Override
    public void onLeave(int position, int toPosition, float positionOffset, boolean fromLeftToRight) {
        if (followTouch) {
            // Mirror of onEnter: offset 0 keeps maxRadius and offset 1 reaches minRadius; with 6
            // and 10 at offset 0.25 the radius is 10 − 4 × 0.25 = 9.
            float radius = maxRadius + (minRadius - maxRadius) * interpolator.getInterpolation(positionOffset);
            circleRadii.put(position, radius);
            invalidate();
        }
    }

    public CircleIndicator(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        minRadius = DensityUtil2.dp2px(context, 3);
        maxRadius = DensityUtil2.dp2px(context, 5);
        circleSpacing = DensityUtil2.dp2px(context, 8);

        // Registers this view to receive the enter, leave and select callbacks that pagerHelper
        // derives from the forwarded page events.
        pagerHelper.setNavigatorScrollListener(this);
        pagerHelper.setSkimOver(true);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centers depend on the height and left padding, which are only final after layout.
        computeCenters();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureResult = measureWidth(widthMeasureSpec);
        int heightMeasureResult = measureHeight(heightMeasureSpec);

        setMeasuredDimension(widthMeasureResult, heightMeasureResult);
    }

    public final int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            if (circleCount <= 0) {
                result = getPaddingLeft() + getPaddingRight();
            } else {
                // Content width reserves one full-size dot and small dots for the rest. Example: 3
                // dots, maxRadius 10, minRadius 6, spacing 16, no padding gives 20 + 24 + 32 = 76
                // px; under AT_MOST this is not clamped to specSize.
                result = maxRadius * 2 + minRadius * 2 * (circleCount - 1) + circleSpacing * (circleCount - 1) +
                        getPaddingLeft() + getPaddingRight();
            }
        }

        return result;
    }

    public final int measureHeight(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            // Tall enough for one full-size dot plus vertical padding.
            result = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        }

        return result;
    }

    //计算各圆圆心坐标
    public final void computeCenters() {
        circleCenters.clear();
        if (circleCount > 0) {
            // The stored y comes from the current height, but onDraw uses getHeight() / 2
            // directly, so only x from these points is read.
            int centerY = Math.round(getHeight() / 2f);
            int spacing = minRadius * 2 + circleSpacing;
            // The first center is offset by maxRadius so an enlarged first dot stays right of the
            // left padding; later centers step by one small-dot diameter plus spacing, giving x =
            // 10, 38, 66 for the values above.
            int startX = maxRadius + getPaddingLeft();
            for (int i = 0; i < circleCount; i++) {
                PointF pointF = new PointF(startX, centerY);
                startX += spacing;
                circleCenters.add(pointF);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int size = circleCenters.size();

        for (int i = 0; i < size; i++) {
            PointF pointF = circleCenters.get(i);

            // fraction is 0 at minRadius and 1 at maxRadius and blends normalColor toward
            // selectedColor, so a dot of radius 8 between 6 and 10 is drawn at 0.5.
            float radius = circleRadii.get(i, (float) minRadius);

            float fraction = (radius - minRadius) / (maxRadius - minRadius);
            int color = ArgbEvaluatorHolder.eval(fraction, normalColor, selectedColor);
            paint.setColor(color);

            canvas.drawCircle(pointF.x, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN only when touchable is what lets this view receive the matching
                // UP.
                if (touchable) {
                    touchDownX = curX;
                    touchDownY = curY;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only when the finger moved at most touchSlop on both axes since
                // DOWN.
                if (clickListener != null &&
                        Math.abs(curX - touchDownX) <= touchSlop &&
                        Math.abs(curY - touchDownY) <= touchSlop) {
                    // The nearest dot is chosen by horizontal distance alone; ties keep the lower
                    // index because the comparison is strict, and with no centers the reported
                    // index stays 0.
                    int index = 0;
                    float minDistance = Float.MAX_VALUE;
                    float distanceX;
                    for (int i = 0; i < circleCenters.size(); i++) {
                        distanceX = Math.abs(circleCenters.get(i).x - curX);
                        if (distanceX < minDistance) {
                            minDistance = distanceX;
                            index = i;
                        }
                    }
                    clickListener.onCircleClick(index);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    //设置点击监听，同时开启touchable
    public void setCircleClickListener(OnCircleClickListener clickListener) {
        // Setting a listener always turns touchable on; passing null leaves it on, but ACTION_UP
        // then reports nothing.
        if (!touchable) {
            touchable = true;
        }
        this.clickListener = clickListener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Page events are only forwarded; pagerHelper decides which dot enters, leaves or is
        // selected and calls back into this view.
        pagerHelper.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pagerHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        pagerHelper.onPageSelected(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Centers are rebuilt for the current circleCount, and requestLayout re-runs measurement
        // because the content width depends on the count.
        computeCenters();
        requestLayout();
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }
}
