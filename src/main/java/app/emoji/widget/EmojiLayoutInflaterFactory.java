package app.emoji.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiMultiAutoCompleteTextView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Swaps plain widget tags for emoji-aware views during inflation.
 */
public class EmojiLayoutInflaterFactory implements LayoutInflater.Factory2 {
    @Nullable public final LayoutInflater.Factory2 delegate;

    /**
     * Factory that inflates emoji-compatible views.
     *
     * <p>Views this factory does not handle are left to the delegate.
     *
     * @param delegate delegate that should be called to create other views
     */
    public EmojiLayoutInflaterFactory(@Nullable LayoutInflater.Factory2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Creates a default factory that can inflate emoji compatible views.
     */
    public EmojiLayoutInflaterFactory() {
        this.delegate = null;
    }

    /**
     * Returning null lets LayoutInflater fall back to its own view creation.
     */
    @Override
    public View onCreateView(@Nullable View parent, String name, Context context, AttributeSet attrs) {
        // Names are matched exactly, so fully qualified tags such as
        // androidx.appcompat.widget.AppCompatTextView are left to the delegate.
        if ("TextView".equals(name)) {
            return new EmojiTextView(context, attrs);
        }
        if ("EditText".equals(name)) {
            return new EmojiEditText(context, attrs);
        }
        if ("Button".equals(name)) {
            return new EmojiButton(context, attrs);
        }
        if ("CheckBox".equals(name)) {
            return new EmojiCheckBox(context, attrs);
        }
        if ("AutoCompleteTextView".equals(name)) {
            return new EmojiAutoCompleteTextView(context, attrs);
        }
        if ("MultiAutoCompleteTextView".equals(name)) {
            return new EmojiMultiAutoCompleteTextView(context, attrs);
        }
        // If unable to create the view, we should call the delegate.
        return delegate != null ? delegate.onCreateView(parent, name, context, attrs) : null;
    }

    /**
     * The older single-factory entry point forwards here with a null parent.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
