// Stand-in for BadgeView (q.rorbin:badgeview): QBadgeView.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

// A red number badge over the top-right corner of a target view; with a drag listener set, dragging it far enough
// away clears it (STATE_SUCCEED).
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private int badgeNumber;
    private boolean showShadow = true;
    private float offsetX, offsetY;
    private View targetView;
    private OnDragStateChangedListener dragListener;
    private boolean dragging;
    private float downX, downY, dragDx, dragDy;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        offsetX = offsetY = density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    private String badgeText() {
        return badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) return;
        String text = badgeText();
        float padding = (text.isEmpty() ? 4 : 3) * density;
        float height = (text.isEmpty() ? 0 : textPaint.descent() - textPaint.ascent()) + 2 * padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        float right = getWidth() - offsetX + dragDx, top = offsetY + dragDy;
        badgeRect.set(right - width, top, right, top + height);
        if (showShadow) backgroundPaint.setShadowLayer(density, 0, density / 2, 0x33000000);
        else backgroundPaint.clearShadowLayer();
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /**
     * A drag here only shifts the badge inside this view, so the badge is cut off at the target's
     * bounds and shows no stretched link or burst. The library's badge instead moves into the
     * window's root view to follow the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (dragListener == null || badgeNumber == 0 || !badgeRect.contains(event.getX(), event.getY())) return false;
                dragging = true;
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, targetView);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                dragDx = event.getX() - downX;
                dragDy = event.getY() - downY;
                dragListener.onDragStateChanged(outOfRange() ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING, this, targetView);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                boolean succeed = event.getActionMasked() == MotionEvent.ACTION_UP && outOfRange();
                dragDx = dragDy = 0;
                if (succeed) badgeNumber = 0;
                invalidate();
                dragListener.onDragStateChanged(succeed ? OnDragStateChangedListener.STATE_SUCCEED
                        : OnDragStateChangedListener.STATE_CANCELED, this, targetView);
                return true;
        }
        return false;
    }

    private boolean outOfRange() {
        return Math.hypot(dragDx, dragDy) > 40 * density;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    /** Wraps the target in a container sized like the target, with this badge laid over it. */
    @Override
    public Badge bindTarget(View view) {
        if (view == null) throw new IllegalStateException("targetView can not be null");
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) throw new IllegalStateException("targetView must have a parent");
        targetView = view;
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this);
        } else {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            group.removeView(view);
            BadgeContainer container = new BadgeContainer(getContext());
            if (group instanceof RelativeLayout) container.setId(view.getId());
            group.addView(container, index, params);
            container.addView(view);
            container.addView(this);
        }
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    private static class BadgeContainer extends ViewGroup {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null, badge = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof QBadgeView) badge = child;
                else target = child;
            }
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            if (badge != null) badge.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }
    }
}
