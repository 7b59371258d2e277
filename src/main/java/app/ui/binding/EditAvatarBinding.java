package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.R;
import com.belvinex.jiaoyou.ui.widget.SquareToWidthRelativeLayout;

/**
 * ViewBinding implementation for {@code item_edit_avatar.xml}.
 */
public final class EditAvatarBinding implements ViewBinding {
    @NonNull
    public final SquareToWidthRelativeLayout root;

    @NonNull
    public final RoundedImageView image;

    /**
     * This is the same object as root, because bind passes the root view for both fields.
     */
    @NonNull
    public final SquareToWidthRelativeLayout container;

    public EditAvatarBinding(
            @NonNull SquareToWidthRelativeLayout root,
            @NonNull RoundedImageView image,
            @NonNull SquareToWidthRelativeLayout container
    ) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public SquareToWidthRelativeLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link EditAvatarBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link EditAvatarBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static EditAvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is fully qualified because the R imported in this file is com.mobile.auth.R.
        // Passing false keeps the returned view as the inflated root.
        final View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.item_edit_avatar, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link EditAvatarBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static EditAvatarBinding bind(@NonNull View view) {
        // region # ids search
        final int image_id = R.id.image;
        // image_id comes from com.mobile.auth.R and not from the app's R. The lookup succeeds only
        // if that int equals the id used in item_edit_avatar. Otherwise it throws with the
        // resource name.
        RoundedImageView image_view = ViewBindings.findChildViewById(view, image_id);
        if (image_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(image_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new EditAvatarBinding((SquareToWidthRelativeLayout) view,
                image_view,
                (SquareToWidthRelativeLayout) view
        );
    }
}
