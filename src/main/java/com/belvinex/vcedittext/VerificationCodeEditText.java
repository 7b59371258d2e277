/*
 * Skips EditText's own rendering and paints the field itself: a line per figure, the next empty
 * cell highlighted while focused, and each typed digit centered over its line. Input is limited to
 * numbers and to figures characters, and the caret is pinned to the end, so digits are only added
 * or removed at the end. A TextWatcher forwards every change to the listener and reports
 * completion whenever the length reaches figures.
 */
package com.belvinex.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.belvinex.jiaoyou.R;

/**
 * Digit field drawn as one underlined cell per figure (6, the SMS code length, unless the layout
 * sets maxLength). The listener hears every change and, once all figures are typed, the
 * completed code.
 */
public class VerificationCodeEditText extends EditText implements VerificationCodeInput {

    /**
     * Read once in the constructor for the length filter; changing it later changes the drawing
     * but not the filter.
     */
    public int figures = 6;
    public OnVerificationCodeChangedListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Takes maxLength from the Android attribute namespace and keeps 6 when the layout
            // omits it.
            figures = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", figures);
        }
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setCursorVisible(false);
        setLongClickable(false);
        // With the default background removed, only the drawn cell lines show under the digits.
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Digits are drawn at 1.5 times the field's configured text size.
        textPaint.setTextSize(getTextSize() * 1.5f);
        textPaint.setColor(Color.BLACK);
        setMinHeight(Math.round(56 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // TextWatcher's count is passed as the listener's after argument, and start
                    // moves to the last position.
                    listener.onCodeChanged(s, before, count, start);
                    // Fires on any change that leaves the text full, so deleting the last digit
                    // and typing it again reports completion a second time.
                    if (s.length() == figures) {
                        listener.onCodeCompleted(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret after the last digit so a tap can't move editing into the
                // middle.
                setSelection(s.length());
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float gap = getResources().getDisplayMetrics().density * 12;
        // A width of 600 px at density 2 gives a gap of 24, so each of 6 cells is (600 - 5 × 24) /
        // 6 = 80 px.
        float cell = (width - gap * (figures - 1)) / figures;
        // Raised by the stroke width so the whole line stays above the bottom padding.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative, so this puts the text's vertical center at the view's center.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < figures; i++) {
            float x = left + i * (cell + gap);
            // The accent marks the cell the next digit goes into; once all figures are typed, no
            // cell matches.
            linePaint.setColor(i == length && isFocused() ? ContextCompat.getColor(getContext(), R.color.colorAccent) : Color.LTGRAY);
            canvas.drawLine(x, bottom, x + cell, bottom, linePaint);
            if (i < length) {
                canvas.drawText(text, i, i + 1, x + cell / 2f, baseline, textPaint);
            }
        }
    }
}
