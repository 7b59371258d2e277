/*
 * Gives typed access to a LinearLayout root holding one image view and two text views. inflate
 * creates the layout, attaches it to the parent only when asked, and passes the root to bind. bind
 * checks the icon, then tv1, then tv2, and builds the instance only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

public final class EmptyIconTextBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView tv1;
    @androidx.annotation.NonNull
    public final TextView tv2;

    public EmptyIconTextBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull TextView tv1, @androidx.annotation.NonNull TextView tv2) {
        this.rootView = rootView;
        this.icon = icon;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @androidx.annotation.NonNull
    public static EmptyIconTextBinding bind(@androidx.annotation.NonNull View view) {
        // R here is the imported androidx.media class, so the icon id comes from it. The text ids
        // and the layout below are named through the app's fully qualified R class.
        int id = R.id.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            // The message carries the full resource name of id, which is updated before each
            // lookup so that it names the view that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            id = com.belvinex.jiaoyou.R.id.tv1;
            TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.belvinex.jiaoyou.R.id.tv1);
            if (tv1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                id = com.belvinex.jiaoyou.R.id.tv2;
                TextView tv2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.belvinex.jiaoyou.R.id.tv2);
                if (tv2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    // The root is cast last, so a root that is not a LinearLayout throws
                    // ClassCastException even when all three children exist.
                    return new EmptyIconTextBinding((LinearLayout) view, icon, tv1, tv2);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    public static EmptyIconTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout parameters; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.empty_view_05, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return EmptyIconTextBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyIconTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return EmptyIconTextBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
