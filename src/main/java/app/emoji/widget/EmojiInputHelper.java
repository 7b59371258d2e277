package app.emoji.widget;

import android.view.KeyEvent;
import android.widget.EditText;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.ArrayList;
import java.util.List;

/** Emoji input for the chat and comment toolbars, over the iOS emoji set the app installs. */
public final class EmojiInputHelper {

    private static EmojiCategory[] categories;

    private EmojiInputHelper() {
    }

    public static synchronized EmojiCategory[] getCategories() {
        if (categories == null) {
            categories = new IosEmojiProvider().getCategories();
        }
        return categories;
    }

    /** The emojis in order, without the duplicates a set may list twice. */
    public static List<Emoji> asEmojiList(Emoji[] emojis) {
        List<Emoji> list = new ArrayList<>(emojis.length);
        for (Emoji emoji : emojis) {
            if (!emoji.isDuplicate()) {
                list.add(emoji);
            }
        }
        return list;
    }

    /** All emojis of all categories. */
    public static List<Emoji> asEmojiList(EmojiCategory[] categories) {
        List<Emoji> list = new ArrayList<>();
        for (EmojiCategory category : categories) {
            list.addAll(asEmojiList(category.getEmojis()));
        }
        return list;
    }

    /** Replaces the selection (or inserts at the cursor) with the emoji. */
    public static void input(EditText editText, Emoji emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        String unicode = emoji.getUnicode();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(unicode);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), unicode, 0, unicode.length());
        }
    }

    public static void insertEmoji(EditText editText, Emoji emoji) {
        input(editText, emoji);
    }

    /** Deletes the character (or whole emoji) before the cursor, as the delete key does. */
    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
