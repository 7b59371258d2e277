/*
 * Binds a LinearLayout-rooted layout with a button, an image view and a text view into typed final
 * fields. inflate creates the layout, optionally attaches it, and hands the root to bind. bind
 * checks each child in turn before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;

public final class EmptyButtonBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button button;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView tv1;

    public EmptyButtonBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull TextView tv1) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.tv1 = tv1;
    }

    @androidx.annotation.NonNull
    public static EmptyButtonBinding bind(@androidx.annotation.NonNull View view) {
        // Each nested else runs only after the previous view was found, so the first missing view
        // ends the chain. Its id, held in the id variable, is the one named in the exception.
        int id = R.id.button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            // The icon id is taken from the androidx.media R class, while the other two come from
            // the app's R class. Whichever class supplies it, the lookup succeeds only if the
            // integer matches the id used in the inflated layout.
            id = androidx.media.R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, androidx.media.R.id.icon);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                id = R.id.tv1;
                TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv1);
                if (tv1 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    return new EmptyButtonBinding((LinearLayout) view, button, icon, tv1);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    public static EmptyButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_view_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return EmptyButtonBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return EmptyButtonBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
