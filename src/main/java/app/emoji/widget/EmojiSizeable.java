package app.emoji.widget;

import androidx.annotation.DimenRes;
import androidx.annotation.Px;

/**
 * Interface that allows to define custom emoji sizes.
 */
public interface EmojiSizeable {
    /**
     * Updates the emoji size internally and requests a text update if wanted.
     *
     * @param emojiSize  the new emoji size
     * @param updateText whether the text should be actively updated
     */
    void updateEmojiSize(@Px int emojiSize, boolean updateText);

    /**
     * Updates the emoji size internally and requests a text update if wanted.
     *
     * @param pixelSizeRes what pixel size resource be used to get the real emoji size
     * @param updateText   whether the text should be actively updated
     */
    void updateEmojiSizeRes(@DimenRes int pixelSizeRes, boolean updateText);

    /**
     * Returns the current emoji size.
     *
     * @return the current emoji size.
     */
    float getEmojiSize();

    /**
     * Sets the emoji size internally and requests a text update.
     *
     * @param pixels the new emoji size
     */
    void setEmojiSize(@Px int pixels);

    /**
     * Sets the emoji size internally and requests a text update.
     *
     * @param pixelSizeRes what pixel size resource be used to get the real emoji size
     */
    void setEmojiSizeRes(@DimenRes int pixelSizeRes);
}
