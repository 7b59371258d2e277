/*
 * Binds the item_photo_view layout, a FrameLayout root holding a PhotoView, so callers reach the
 * image view through a typed field. inflate inflates the layout without attaching, adds the root
 * to the parent if asked, and passes it to bind. bind throws if it cannot find the photo view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.belvinex.jiaoyou.R;

public final class PhotoViewItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final PhotoView photo;

    public PhotoViewItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photo) {
        this.root = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView for iv_photo; a null result leads to
        // the throw below, which uses the resource name of iv_photo.
        PhotoView photo = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.iv_photo);
        if (photo != null) {
            return new PhotoViewItemBinding((FrameLayout) rootView, photo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_photo)));
    }
}
