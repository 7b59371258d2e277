// Stand-in for FancyButtons (com.github.medyo:fancybuttons): FancyButton, a rounded button with text, colours and a pressed colour.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Reads only android:text, textColor and textSize from XML and ignores the library's fb_
 * attributes such as fb_defaultColor, fb_radius and icons; the corner radius is fixed at 4dp here.
 */
public class FancyButton extends LinearLayout {
    private final TextView textView;
    private int defaultBackgroundColor = Color.BLACK;
    private int focusBackgroundColor;
    private int textColor = Color.WHITE;
    private final int disabledBackgroundColor = 0xFFF6F7F9;
    private final int disabledTextColor = 0xFFBEC2C9;
    private final int radius;
    private boolean ownBackground;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        // android:textSize, android:textColor, android:text (sorted by attribute id)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        if (a.hasValue(0)) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        textColor = a.getColor(1, textColor);
        textView.setText(a.getText(2));
        a.recycle();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ownBackground = getBackground() == null;
        refresh();
    }

    private void refresh() {
        boolean enabled = isEnabled();
        textView.setTextColor(enabled ? textColor : disabledTextColor);
        if (!ownBackground) return;
        StateListDrawable states = new StateListDrawable();
        if (enabled && focusBackgroundColor != 0) states.addState(new int[]{android.R.attr.state_pressed}, shape(focusBackgroundColor));
        states.addState(new int[]{}, shape(enabled ? defaultBackgroundColor : disabledBackgroundColor));
        super.setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(color);
        return d;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    @Override
    public void setBackgroundColor(int color) {
        defaultBackgroundColor = color;
        ownBackground = true;
        refresh();
    }

    public void setFocusBackgroundColor(int color) {
        focusBackgroundColor = color;
        ownBackground = true;
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (textView != null) refresh();
    }
}
