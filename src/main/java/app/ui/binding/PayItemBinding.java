/*
 * Binds the item_pay row layout, which holds a check image, a logo, a title, a description and a
 * tag text inside a RelativeLayout root. Both inflate overloads inflate the layout without
 * attaching and hand the root to bind. bind looks up the five children and stores them in final
 * fields. Callers can inflate through this class or pass an already inflated view to bind; either
 * way, every field is non-null once an instance exists, because bind throws instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class PayItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView tagDesc;
    @NonNull
    public final TextView title;

    public PayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkView, @NonNull TextView desc, @NonNull ImageView logo, @NonNull TextView tagDesc, @NonNull TextView title) {
        this.root = rootView;
        this.checkView = checkView;
        this.desc = desc;
        this.logo = logo;
        this.tagDesc = tagDesc;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes the inflater return the layout root itself rather than the
        // parent, and bind needs that root.
        View root = inflater.inflate(R.layout.item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayItemBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup about to run, so the exception names the missing
        // view; if check_view and desc are found but logo is not, i is R.id.logo when the throw is
        // reached.
        int i = R.id.check_view;
        ImageView checkView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check_view);
        if (checkView != null) {
            i = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
            if (desc != null) {
                i = R.id.logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                if (logo != null) {
                    i = R.id.tag_desc;
                    TextView tagDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag_desc);
                    if (tagDesc != null) {
                        i = androidx.media.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
                        if (title != null) {
                            // Reached only when all five lookups succeed; the cast throws
                            // ClassCastException if the layout root is not a RelativeLayout.
                            return new PayItemBinding((RelativeLayout) rootView, checkView, desc, logo, tagDesc, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
