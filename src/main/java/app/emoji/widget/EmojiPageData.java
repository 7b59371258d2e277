package app.emoji.widget;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A page of emoji items.
 */
public final class EmojiPageData {
    public final boolean expanded;
    @NonNull public final List<EmojiPageItem> items;

    /**
     * @param expanded whether the page is expanded
     * @param items    a list of {@link EmojiPageItem}
     */
    public EmojiPageData(boolean expanded, @NonNull List<EmojiPageItem> items) {
        this.expanded = expanded;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmojiPageData that = (EmojiPageData) o;
        // Must compare the same fields that hashCode combines.
        return expanded == that.expanded && items.equals(that.items);
    }

    @Override
    public int hashCode() {
        // Equal pages hash equally; for example, expanded true gives 31 + items.hashCode().
        int result = expanded ? 1 : 0;
        result = 31 * result + items.hashCode();
        return result;
    }
}
