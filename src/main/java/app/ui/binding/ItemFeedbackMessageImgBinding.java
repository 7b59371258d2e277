/*
 * Binds item_feedback_message_img, whose root is a SquareToWidthRelativeLayout holding one
 * RoundedImageView. bind checks for that single child, and the inflate methods route through bind.
 */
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

public final class ItemFeedbackMessageImgBinding implements ViewBinding {
    @NonNull
    public final SquareToWidthRelativeLayout rootLayout;

    @NonNull
    public final RoundedImageView image;

    public ItemFeedbackMessageImgBinding(@NonNull SquareToWidthRelativeLayout rootLayout,
                                         @NonNull RoundedImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @NonNull
    public static ItemFeedbackMessageImgBinding bind(@NonNull View rootView) {
        int missingId;
        // With only one required child, the else branch is the only success path, and missingId is
        // assigned only when image is absent.
        RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            missingId = R.id.image;
        } else {
            // The cast fixes the root type. getRoot returns the same SquareToWidthRelativeLayout,
            // so callers can use its subclass methods without casting again.
            return new ItemFeedbackMessageImgBinding((SquareToWidthRelativeLayout) rootView, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemFeedbackMessageImgBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.item_feedback_message_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackMessageImgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root's layout_ attributes from the XML are not turned
        // into LayoutParams. The container it is later added to supplies them instead.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public SquareToWidthRelativeLayout getRoot() {
        return rootLayout;
    }
}
