/*
 * Binds item_gift_store, a LinearLayout cell holding an image, a price label, a TagView and a
 * title text. bind resolves those four children by id and stops at the first one that is absent,
 * reporting it by resource name; otherwise it returns the filled binding. inflate builds the view
 * tree and always goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

public final class ItemGiftStoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView price;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView title;

    public ItemGiftStoreBinding(@NonNull LinearLayout rootLayout,
                                @NonNull ImageView img,
                                @NonNull TextView price,
                                @NonNull TagView tag,
                                @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.img = img;
        this.price = price;
        this.tag = tag;
        this.title = title;
    }

    @NonNull
    public static ItemGiftStoreBinding bind(@NonNull View rootView) {
        int missingId;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (img == null) {
            missingId = R.id.img;
        } else {
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
            if (price == null) {
                missingId = R.id.price;
            } else {
                // A view under id tag that is not a TagView throws a ClassCastException here
                // instead of being reported as missing.
                TagView tag = (TagView) ViewBindings.findChildViewById(rootView, R.id.tag);
                if (tag == null) {
                    missingId = R.id.tag;
                } else {
                    // The title id is taken from androidx.media.R rather than from the app's R.
                    // findChildViewById matches on the integer alone, so the layout's title view
                    // must carry that same id value.
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
                    if (title == null) {
                        missingId = androidx.media.R.id.title;
                    } else {
                        // price and title are both TextView, so their argument order is checked
                        // only by position. Swapping them would compile and put the price view
                        // where the title belongs.
                        return new ItemGiftStoreBinding((LinearLayout) rootView, img, price, tag, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemGiftStoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with false gives the cell the parent's layout params while leaving it
        // detached, and the returned root is the cell itself.
        View root = inflater.inflate(R.layout.item_gift_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
