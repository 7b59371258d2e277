/*
 * Check box whose label shows emoji as images. Every setText wraps the text in a
 * SpannableStringBuilder and swaps emoji for images. Their size is emojiSize or, when that is 0,
 * the font's ascent-to-descent height; the text is then passed on. Size updates store the pixels
 * and can set the label again to apply them.
 */
package app.emoji.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.DimenRes;
import androidx.annotation.Px;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Emoji aware CheckBox.
 */
public class EmojiCheckBox extends AppCompatCheckBox implements EmojiSizeable {
    /**
     * Zero means no explicit size, so the font height is used instead.
     */
    public float emojiSize;

    /**
     * Constructor programmatically.
     * @param context the context
     */
    public EmojiCheckBox(Context context) {
        this(context, null);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     */
    public EmojiCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     * @param defStyleAttr the defStyleAttr
     */
    public EmojiCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSize(@Px int emojiSize, boolean updateText) {
        this.emojiSize = emojiSize;
        if (updateText) {
            // Setting the current label again routes it through setText below, which rebuilds the
            // images at the new size.
            setText(getText());
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSizeRes(@DimenRes int pixelSizeRes, boolean updateText) {
        updateEmojiSize(getResources().getDimensionPixelSize(pixelSizeRes), updateText);
    }

    /** {@inheritDoc} */
    @Override public float getEmojiSize() {
        return emojiSize;
    }

    /** {@inheritDoc} */
    @Override
    public final void setEmojiSize(@Px int pixels) {
        updateEmojiSize(pixels, true);
    }

    /** {@inheritDoc} */
    @Override
    public final void setEmojiSizeRes(@DimenRes int pixelSizeRes) {
        updateEmojiSizeRes(pixelSizeRes, true);
    }

    @CallSuper @Override public void setText(CharSequence text, BufferType type) {
        // Preview rendering in the layout editor bypasses emoji replacement.
        if (isInEditMode()) {
            super.setText(text, type);
            return;
        }

        // Guards the builder, which cannot take a null source.
        if (text == null) {
            text = "";
        }
        // Images are added to this copy, not to the text that was passed in.
        final Spannable spannable = new SpannableStringBuilder(text);
        final Paint.FontMetrics metrics = getPaint().getFontMetrics();
        final float originalTextSize = metrics.descent - metrics.ascent;
        // With emojiSize 48 the images are 48px whatever the font; with 0 and a 40px font height
        // they follow the text.
        EmojiInputHelper.replaceWithImages(getContext(), spannable, emojiSize != 0 ? emojiSize : originalTextSize);
        super.setText(spannable, type);
    }
}
