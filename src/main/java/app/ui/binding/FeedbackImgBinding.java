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
 * A view binding class for the item_feedback_img.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class FeedbackImgBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final SquareToWidthRelativeLayout rootView;

    /** The image view for the feedback image. */
    @NonNull
    public final RoundedImageView image;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param image The view for the image.
     */
    public FeedbackImgBinding(@NonNull SquareToWidthRelativeLayout rootView,
            @NonNull RoundedImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public SquareToWidthRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and creates a new instance of the binding class.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param parent The parent view that the layout will be attached to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static FeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the app's R in full, because the imported R in this file is
        // com.mobile.auth.R.
        View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.item_feedback_img, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static FeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static FeedbackImgBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image id is read from the imported com.mobile.auth.R, so the image view in the
            // layout must carry that id.
            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // The root must be a SquareToWidthRelativeLayout, or the cast throws
                // ClassCastException instead of the missing-view error.
                return new FeedbackImgBinding((SquareToWidthRelativeLayout) rootView, image);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
