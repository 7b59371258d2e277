package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

/**
 * A view binding class for the item_home_gift.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class HomeGiftBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final LinearLayout rootView;

    /** The view for the gift image. */
    @NonNull
    public final ImageView giftImg;

    /** The root layout again, exposed as a field. */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param giftImg The view for the gift image.
     * @param contentLayout The root layout again.
     */
    public HomeGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImg,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.giftImg = giftImg;
        this.contentLayout = contentLayout;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static HomeGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root itself, which bind casts.
        // The parent only supplies the layout params.
        View root = inflater.inflate(R.layout.item_home_gift, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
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
    public static HomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HomeGiftBinding bind(@NonNull View rootView) {
        int id;
        // On failure id still holds gift_img, the only id looked up, so the error names that view.
        missingId:
        {
            id = R.id.gift_img;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg != null) {
                // contentLayout is the same object as the root. findChildViewById searches only
                // below the root and cannot match the root itself, so the root is passed in twice
                // instead of being looked up.
                return new HomeGiftBinding((LinearLayout) rootView, giftImg,
                        (LinearLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
