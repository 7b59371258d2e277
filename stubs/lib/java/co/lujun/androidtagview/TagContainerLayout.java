// Stand-in for androidtagview (co.lujun:androidtagview): TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

// Rows of rounded text tags, each with its own background/border/text colours.
public class TagContainerLayout extends ViewGroup {
    private final float density;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    public void setTags(List<String> tags) {
        setTags(tags, null);
    }

    /** colors: per tag {background, border, text[, selected background]}. */
    public void setTags(List<String> tags, List<int[]> colorArrayList) {
        removeAllViews();
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            // Only entries 0 to 2 of a colour array are read here, so a selected background never
            // shows; androidtagview uses the fourth entry as the selected tag's background.
            int[] colors = colorArrayList != null && i < colorArrayList.size() ? colorArrayList.get(i) : null;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(15 * density);
            background.setColor(colors != null ? colors[0] : 0x33F44336);
            background.setStroke(Math.max(1, (int) (0.5f * density)), colors != null ? colors[1] : 0x88F44336);
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setSingleLine();
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(colors != null ? colors[2] : 0xFF666666);
            tag.setBackground(background);
            tag.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
            addView(tag);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec), widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int gap = (int) (5 * density), right = widthSize - getPaddingRight();
        int x = getPaddingLeft(), lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (widthMode != MeasureSpec.UNSPECIFIED && x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                height += lineHeight + gap;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            width = Math.max(width, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingRight(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = (int) (5 * density), right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                y += lineHeight + gap;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
