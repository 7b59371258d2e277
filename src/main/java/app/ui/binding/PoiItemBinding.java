/*
 * Binds the item_poi row layout, whose RelativeLayout root holds title and address text and a
 * checkmark image. Both inflate overloads lead into bind. bind looks up the three children in the
 * order address, checkmark, title and returns a binding only when all three exist, so callers can
 * use each field without null checks.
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

public final class PoiItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView checkmark;
    @NonNull
    public final TextView title;

    public PoiItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address, @NonNull ImageView checkmark, @NonNull TextView title) {
        this.root = rootView;
        this.address = address;
        this.checkmark = checkmark;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PoiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoiItemBinding bind(@NonNull View rootView) {
        // i is updated before each lookup so the failure message names the first view not found;
        // if address and checkmark exist but title does not, the message gives the resource name
        // of the title ID.
        int i = R.id.address;
        TextView address = (TextView) ViewBindings.findChildViewById(rootView, R.id.address);
        if (address != null) {
            i = R.id.checkmark;
            ImageView checkmark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkmark);
            if (checkmark != null) {
                i = androidx.media.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
                if (title != null) {
                    return new PoiItemBinding((RelativeLayout) rootView, address, checkmark, title);
                }
            }
        }
        // getResourceName gives the full package:type/entry name, and it throws
        // Resources.NotFoundException itself if the ID has no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
