/*
 * Auto-complete text field that draws emoji as images. Every text change reruns replaceWithImages
 * over the editable text at emojiSize, or at the font's line height when that size is 0. The size
 * setters store the new size and, when asked, set the text to itself so the replacement runs again
 * at the new size.
 */
package app.emoji.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.DimenRes;
import androidx.annotation.Px;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.vanniktech.emoji.emoji.Emoji;

/**
 * Emoji aware AutoCompleteTextView.
 */
public class EmojiAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView implements EmojiView {
    /**
     * Pixel size for emoji images; 0 means the font height is used instead.
     */
    public float emojiSize;

    /**
     * Constructor programmatically.
     * @param context the context
     */
    public EmojiAutoCompleteTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     */
    public EmojiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size comes from the helper reading the XML attributes; the one-argument constructor
        // reaches this with null attrs.
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     * @param defStyleAttr the defStyleAttr
     */
    public EmojiAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSize(@Px int emojiSize, boolean updateText) {
        this.emojiSize = emojiSize;
        if (updateText) {
            // Setting the same text fires onTextChanged, which reruns the image replacement with
            // the new size.
            setText(getText());
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSizeRes(@DimenRes int pixelSizeRes, boolean updateText) {
        updateEmojiSize(getResources().getDimensionPixelSize(pixelSizeRes), updateText);
    }

    /** {@inheritDoc} */
    @CallSuper
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        final Paint.FontMetrics metrics = getPaint().getFontMetrics();
        final float originalTextSize = metrics.descent - metrics.ascent;
        // Spans are applied to getText() in place, not to the text argument. Example: ascent -28
        // and descent 7 give a fallback size of 35px.
        EmojiInputHelper.replaceWithImages(getContext(), getText(), emojiSize != 0 ? emojiSize : originalTextSize);
    }

    /** {@inheritDoc} */
    @CallSuper
    @Override
    public void setEmoji(final Emoji emoji) {
        EmojiInputHelper.input(this, emoji);
    }

    /** {@inheritDoc} */
    @CallSuper
    @Override
    public void refresh() {
        EmojiInputHelper.backspace(this);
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

    /** {@inheritDoc} */
    @Override public final float getEmojiSize() {
        return emojiSize;
    }
}
