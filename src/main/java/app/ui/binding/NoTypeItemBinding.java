/*
 * Wraps the LinearLayout at the root of the item_no_type_lay layout so callers can inflate it and
 * get the root back as a typed view; the layout has no child views to look up, so binding needs
 * only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvinex.jiaoyou.R;

public final class NoTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public NoTypeItemBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout params that suit it, and
        // attaching is left to the next step; setting attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_no_type_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoTypeItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NoTypeItemBinding((LinearLayout) rootView);
    }
}
