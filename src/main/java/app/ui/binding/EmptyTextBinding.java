/*
 * Wraps a layout whose root is itself a TextView, so no child lookups happen; both fields point to
 * that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

public final class EmptyTextBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView rootView;
    @androidx.annotation.NonNull
    public final TextView textView;

    public EmptyTextBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @androidx.annotation.NonNull
    public static EmptyTextBinding bind(@androidx.annotation.NonNull View view) {
        // requireNonNull throws NullPointerException with the message "rootView" for a null view,
        // and a non-null view that is not a TextView throws ClassCastException. Both fields then
        // hold the same object, so changes made through textView show on getRoot.
        return new EmptyTextBinding((TextView) Objects.requireNonNull(view, "rootView"), (TextView) view);
    }

    @androidx.annotation.NonNull
    public static EmptyTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return EmptyTextBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout parameters from the inflater.
        return EmptyTextBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
