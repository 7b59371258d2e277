/*
 * Wraps one emoji for a page of the emoji picker, taking equality and hash from the emoji alone,
 * so two items for the same emoji are equal.
 */
package app.emoji.widget;

import androidx.annotation.NonNull;

import com.vanniktech.emoji.emoji.Emoji;

/** One emoji cell of an {@link EmojiPageData} page. */
public final class EmojiPageItem {
    @NonNull public final Emoji emoji;

    public EmojiPageItem(@NonNull Emoji emoji) {
        this.emoji = emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmojiPageItem && emoji.equals(((EmojiPageItem) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
