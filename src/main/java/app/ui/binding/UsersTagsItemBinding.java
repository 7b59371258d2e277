/*
 * Binds the item_users_tags layout, which is a single TextView, so bind needs no child lookups and
 * only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

public final class UsersTagsItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView text;

    public UsersTagsItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static UsersTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsersTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_users_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsersTagsItemBinding bind(@NonNull View rootView) {
        // requireNonNull fails at once with a message naming rootView; the cast below throws
        // ClassCastException if the root is not a TextView.
        Objects.requireNonNull(rootView, "rootView");
        TextView text = (TextView) rootView;
        // root and text are the same TextView, so setting text through either field changes that
        // one view.
        return new UsersTagsItemBinding((TextView) rootView, text);
    }
}
