/*
 * Binds a LinearLayout-rooted layout with a FancyButton and two image views; the stickerLay field
 * is the root itself rather than a looked-up child. inflate creates the layout and passes it to
 * bind. bind finds the button, the close image and the sticker image in that order and throws on
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class StickerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FancyButton addSticker;
    @androidx.annotation.NonNull
    public final ImageView close;
    @androidx.annotation.NonNull
    public final LinearLayout stickerLay;
    @androidx.annotation.NonNull
    public final ImageView stickerImg;

    public StickerBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FancyButton addSticker, @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull LinearLayout stickerLay, @androidx.annotation.NonNull ImageView stickerImg) {
        this.rootView = rootView;
        this.addSticker = addSticker;
        this.close = close;
        this.stickerLay = stickerLay;
        this.stickerImg = stickerImg;
    }

    @androidx.annotation.NonNull
    public static StickerBinding bind(@androidx.annotation.NonNull View view) {
        int id = R.id.add_sticker;
        FancyButton addSticker = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.add_sticker);
        if (addSticker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            id = R.id.close;
            ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.close);
            if (close == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                // stickerLay takes the root directly without a lookup, so stickerLay and rootView
                // are the same object. The cast also means a root that is not a LinearLayout
                // throws ClassCastException here, before the sticker image is looked up.
                LinearLayout stickerLay = (LinearLayout) view;
                // id is updated before the lookup so that the exception message names the sticker
                // image if it is absent.
                id = R.id.sticker_img;
                ImageView stickerImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sticker_img);
                if (stickerImg == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    return new StickerBinding((LinearLayout) view, addSticker, close, stickerLay, stickerImg);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    public static StickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters here; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_view_07, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return StickerBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static StickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return StickerBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, which is the same object as stickerLay.
        return this.rootView;
    }
}
