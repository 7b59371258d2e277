/*
 * Static helpers for emoji input over the iOS emoji provider. They supply category and emoji lists
 * for the pickers, insert and delete emojis in an EditText, set up text views and replace emoji
 * text with images through EmojiManager. The category array is built on the first request and
 * shared afterwards. Three setters that EmojiImageView does not make public are reached by
 * reflection through invoke.
 */
package app.emoji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;

/** Emoji input for the chat and comment toolbars, over the iOS emoji set the app installs. */
public final class EmojiInputHelper {

    /**
     * Built lazily by getCategories; that synchronized method is the only place that writes it.
     */
    private static EmojiCategory[] categories;

    private EmojiInputHelper() {
    }

    public static synchronized EmojiCategory[] getCategories() {
        if (categories == null) {
            // Every later call returns this same array, so a change to it would be seen by all
            // callers.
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
            // Categories keep their given order, each contributing its deduplicated emojis.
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
        // A negative selection start means the field has no cursor, so the emoji is appended at
        // the end.
        if (start < 0) {
            editText.append(unicode);
        } else {
            // min and max order the bounds because the selection end can lie before the start when
            // text is selected backwards. With start 3 and end 1, characters 1 to 3 are replaced.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), unicode, 0, unicode.length());
        }
    }

    public static void insertEmoji(EditText editText, Emoji emoji) {
        input(editText, emoji);
    }

    /** Deletes the character (or whole emoji) before the cursor, as the delete key does. */
    public static void backspace(EditText editText) {
        // Going through dispatchKeyEvent lets the view's own key handling decide what one delete
        // removes, instead of this code cutting characters itself.
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }

    /** The emoji size from the view's emojiSize attribute, else the font's line height; re-sets the text. */
    public static float initTextView(TextView textView, AttributeSet attrs) {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the glyph height; for example ascent
        // -28 and descent 7 give 35 px.
        float emojiSize = metrics.descent - metrics.ascent;
        if (attrs != null) {
            TypedArray a = textView.getContext().obtainStyledAttributes(attrs, com.vanniktech.emoji.R.styleable.EmojiTextView);
            try {
                // The attribute value wins when it is set; otherwise the font height above stays
                // as the default.
                emojiSize = a.getDimension(com.vanniktech.emoji.R.styleable.EmojiTextView_emojiSize, emojiSize);
            } finally {
                // Recycled in finally, so the TypedArray is returned even when reading it fails.
                a.recycle();
            }
        }
        // Setting the current text again sends it back through the view's setText, so it is
        // processed anew.
        textView.setText(textView.getText());
        return emojiSize;
    }

    public static void replaceWithImages(Context context, Spannable text, float emojiSize) {
        // emojiSize is passed for both size arguments.
        EmojiManager.getInstance().replaceWithImages(context, text, emojiSize, emojiSize);
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, with the given message; otherwise
     * it returns the reference unchanged so it can be used inline.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }

    // EmojiImageView keeps these three setters package-private.
    public static void setEmoji(EmojiImageView view, Emoji emoji) {
        invoke(view, "setEmoji", Emoji.class, emoji);
    }

    public static void setOnEmojiClickListener(EmojiImageView view, OnEmojiClickListener listener) {
        invoke(view, "setOnEmojiClickListener", OnEmojiClickListener.class, listener);
    }

    public static void setOnEmojiLongClickListener(EmojiImageView view, OnEmojiLongClickListener listener) {
        invoke(view, "setOnEmojiLongClickListener", OnEmojiLongClickListener.class, listener);
    }

    private static void invoke(EmojiImageView view, String name, Class<?> type, Object arg) {
        try {
            // getDeclaredMethod finds non-public methods declared on EmojiImageView itself, and
            // setAccessible lifts the access check before the call.
            Method method = EmojiImageView.class.getDeclaredMethod(name, type);
            method.setAccessible(true);
            method.invoke(view, arg);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing method surfaces as an unchecked IllegalStateException wrapping
            // the reflection error.
            throw new IllegalStateException(e);
        }
    }
}
