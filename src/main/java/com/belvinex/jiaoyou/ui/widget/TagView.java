/*
 * Builds a rounded, press-sensitive tag: an optional icon followed by a text label, centered in a
 * horizontal row. The four-argument constructor first reads styled attributes into the public
 * fields. initViews then creates the child views from those fields and paints the background, so
 * attribute values become the initial state. Later setters store the new value and, when the
 * matching child exists, push it into that child directly, while the colour and radius setters
 * rebuild the whole background drawable. The icon view is created only when a drawable was
 * supplied, but the text view is always created.
 */
package com.belvinex.jiaoyou.ui.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;

import java.util.ArrayList;
import java.util.List;

public class TagView extends LinearLayout {
    public int normalColor = Color.RED;
    public int pressedColor = Color.WHITE;
    /**
     * These size and corner defaults act as raw pixels, because getDimension returns a supplied
     * default unchanged.
     */
    public int iconWidth = 15;
    public int iconHeight = 15;
    public float cornerRadius = 5;
    public float textSize = 12;
    public int textColor = Color.BLACK;
    public int drawablePadding = 0;
    public Drawable icon = null;
    public int iconColor = 0;
    /**
     * Stays null when no text attribute is given; createTextView then substitutes a placeholder
     * label.
     */
    public String text;
    /**
     * Both child fields stay null until initViews runs, so setters called before then only store
     * their value.
     */
    public TextView textView;
    public ImageView iconView;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(
            Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public TagView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TagView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes must be read before initViews, because the child views and background are
        // built from the fields set here.
        readAttributes(context, attrs);

        initViews(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        try {

            // normalColor is read before pressedColor so that the pressed fallback sees the
            // attribute value; for example, a blue normal attribute with no pressed attribute
            // makes both colours blue.
            normalColor = typedArray.getColor(0, normalColor);
            // The pressed color falls back to the normal color
            pressedColor = typedArray.getColor(1, normalColor);
            iconColor = typedArray.getColor(3, iconColor);
            text = typedArray.getString(8);
            // The cast truncates the dimension to whole pixels, so 15.7px becomes 15.
            iconWidth = (int) typedArray.getDimension(6, iconWidth);
            iconHeight = (int) typedArray.getDimension(4, iconHeight);
            cornerRadius = typedArray.getDimension(7, cornerRadius);
            textSize = typedArray.getDimension(10, textSize);
            textColor = typedArray.getColor(9, textColor);
            drawablePadding = (int) typedArray.getDimension(2, drawablePadding);
            // A failure while loading the drawable is contained here, so it only drops the icon
            // and the other attributes are still read.
            try {
                icon = typedArray.getDrawable(5);
            } catch (Exception e) {
                icon = null;
            }
        } catch (Exception e) {
            // An error anywhere else stops reading and leaves the remaining fields at their
            // defaults; the array is still recycled below.
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public final void initViews(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);


        // The icon must be created before the text, because createTextView checks iconView to
        // decide whether to add the left margin.
        iconView = createIconView(context);
        textView = createTextView(context);
        List<View> views = new ArrayList<>();
        if (iconView != null) {
            views.add(iconView);
        }
        if (textView != null) {
            views.add(textView);
        }
        for (View view : views) {
            addView(view);
        }
        // The background is drawn once here from the attribute colours and radius.
        updateBackground();
    }


    public void setColors(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        // Before initViews both children are null, so this skips building a background that
        // initViews will build anyway.
        if (iconView != null || textView != null) {
            updateBackground();
        }
    }

    public void setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;

        if (iconView != null) {
            // The cast relies on the icon carrying LinearLayout parameters, which createIconView
            // sets.
            LayoutParams params = (LayoutParams) iconView.getLayoutParams();
            params.width = iconWidth;
            params.height = iconHeight;
            iconView.setLayoutParams(params);
        }
    }

    public final ImageView createIconView(Context context) {

        if (icon != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(icon);
            // Zero means no tint, so the drawable keeps its own colours.
            if (iconColor != 0)
                imageView.setColorFilter(iconColor);
            LayoutParams params = new LayoutParams(iconWidth,
                    iconHeight);
            imageView.setLayoutParams(params);
            return imageView;
        }

        return null;
    }

    public final void updateBackground() {
        try {
            // ColorStateList uses the first state set that matches, so listing pressed before
            // enabled makes the pressed colour win while the tag is both pressed and enabled.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},

            };

            int[] colors = new int[]{
                    pressedColor,
                    normalColor
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(colorStateList);
            gradientDrawable.setCornerRadius(cornerRadius);

            setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final TextView createTextView(Context context) {
        // The placeholder is also written back into the field, so later reads of text see it.
        if (text == null) {
            text = "TagView";
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        // Size is applied in pixels because textSize holds a pixel dimension from getDimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        if (iconView != null) {
            params.leftMargin = drawablePadding;
        }

        textView.setLayoutParams(params);

        return textView;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so that a plain colour still goes through the rounded drawable; setting both
        // colours to the same value means pressing shows no change.
        this.normalColor = color;
        this.pressedColor = color;
        if (iconView != null || textView != null) {
            updateBackground();
        }
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        // The margin exists only next to an icon, so without one only the field changes.
        if (textView != null && iconView != null) {
            LayoutParams params = (LayoutParams) textView.getLayoutParams();
            params.leftMargin = drawablePadding;
            textView.setLayoutParams(params);
        }
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        // A zero colour is ignored here and does not remove a filter that is already set.
        if (iconView != null && iconColor != 0) {
            iconView.setColorFilter(iconColor);
        }
    }

    public void setIconResource(int resId) {
        // Only an existing icon view gets the new drawable; createIconView runs only during
        // construction, so without an icon view the drawable is stored but not shown.
        icon = getResources().getDrawable(resId, null);
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        // Only the reference changes; the view is neither added to nor removed from the layout.
        this.iconView = iconView;
    }

    public void setRadius(float radius) {
        this.cornerRadius = radius;
        if (iconView != null || textView != null) {
            updateBackground();
        }
    }

    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (textView != null) {
            // This overload reads the value in scaled-pixel units, whereas createTextView applies
            // textSize in pixels.
            textView.setTextSize(textSize);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
