package app.emoji.widget;

import com.vanniktech.emoji.emoji.Emoji;

/**
 * Emoji aware view that takes an {@link Emoji}.
 */
public interface EmojiView extends EmojiSizeable {
    /**
     * Passes the given {@link Emoji} to the view.
     *
     * @param emoji the emoji
     */
    void setEmoji(Emoji emoji);

    /**
     * Refreshes the current {@link EmojiView}.
     */
    void refresh();
}
