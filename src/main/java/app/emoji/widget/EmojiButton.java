/*
 * Button whose label shows emoji as images. setText copies the text into a Spannable and runs
 * replaceWithImages over it at emojiSize, or at the font's line height when that is 0. The result
 * goes to the superclass. Changing the size can set the current text again so the label is rebuilt
 * at the new size.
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

public class EmojiButton extends androidx.appcompat.widget.AppCompatButton implements EmojiSizeable {
    /**
     * Emoji image size in pixels; 0 falls back to the font height on each setText.
     */
    public float emojiSize;

    /**
     * Constructor programmatically.
     * @param context the context
     */
    public EmojiButton(Context context) {
        this(context, null);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     */
    public EmojiButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /**
     * Constructor from xml.
     * @param context the context
     * @param attrs the attr
     * @param defStyleAttr the defStyleAttr
     */
    public EmojiButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiSize = EmojiInputHelper.initTextView(this, attrs);
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSize(@Px final int emojiSize, final boolean updateText) {
        this.emojiSize = emojiSize;
        if (updateText) {
            // super.setText with one argument ends in the overridden two-argument setText below,
            // so the replacement still runs at the new size.
            super.setText(getText());
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void updateEmojiSizeRes(@DimenRes final int pixelSizeRes, final boolean updateText) {
        updateEmojiSize(getResources().getDimensionPixelSize(pixelSizeRes), updateText);
    }

    /** {@inheritDoc} */
    @Override public float getEmojiSize() {
        return emojiSize;
    }

    /** {@inheritDoc} */
    @Override
    public final void setEmojiSize(@Px final int pixels) {
        updateEmojiSize(pixels, true);
    }

    /** {@inheritDoc} */
    @Override
    public final void setEmojiSizeRes(@DimenRes final int pixelSizeRes) {
        updateEmojiSizeRes(pixelSizeRes, true);
    }

    /** {@inheritDoc} */
    @CallSuper
    @Override
    public void setText(CharSequence text, BufferType type) {
        // In the layout editor's preview the text is shown as it is, skipping the helper.
        if (isInEditMode()) {
            super.setText(text, type);
            return;
        }
        // Null becomes empty text because SpannableStringBuilder needs a non-null source.
        if (text == null) {
            text = "";
        }
        // Spans go onto this copy, so the caller's CharSequence is left unmodified.
        final Spannable spannable = new SpannableStringBuilder(text);
        final Paint.FontMetrics metrics = getPaint().getFontMetrics();
        final float originalTextSize = metrics.descent - metrics.ascent;
        // Example: with emojiSize 0, a font ascent of -28 and descent of 7 give 35px images.
        EmojiInputHelper.replaceWithImages(getContext(), spannable, emojiSize != 0 ? emojiSize : originalTextSize);
        super.setText(spannable, type);
    }
}
