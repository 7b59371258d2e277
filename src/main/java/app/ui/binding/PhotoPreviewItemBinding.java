/*
 * Binds item_chat_photo_preview, a FrameLayout holding a RoundedImageView named img and a second
 * ImageView named selBg. inflate creates the tree and passes it to bind. bind finds img, then
 * selBg, and either builds the binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;

public final class PhotoPreviewItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * RoundedImageView comes from the com.makeramen library, so the layout's img view must be that
     * class or a subclass.
     */
    @NonNull
    public final RoundedImageView img;

    @NonNull
    public final ImageView selBg;

    public PhotoPreviewItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView img,
            @NonNull ImageView selBg) {
        this.rootView = rootView;
        this.img = img;
        this.selBg = selBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false lets the root take layout params from that
        // parent. Attaching is then left to the caller or to the addView below.
        View root = inflater.inflate(R.layout.item_chat_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPreviewItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        missingId: {
            id = R.id.img;
            RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Only reached once img was found, so a layout missing both views reports img.
            id = R.id.sel_bg;
            ImageView selBg = ViewBindings.findChildViewById(rootView, id);
            if (selBg == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after both lookups
            // succeed.
            return new PhotoPreviewItemBinding((FrameLayout) rootView, img, selBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
