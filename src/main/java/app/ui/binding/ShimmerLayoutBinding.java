/*
 * Binds the shimmer_03 layout, whose root is a ShimmerFrameLayout wrapping a placeholder view with
 * the ID img. inflate hands the inflated root to bind, which requires img and returns a binding
 * that exposes the root twice, as root and as shimmer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvinex.jiaoyou.R;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;
    @NonNull
    public final View img;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    public ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View img, @NonNull ShimmerFrameLayout shimmer) {
        this.root = rootView;
        this.img = img;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        // img is read as a plain View, so a view of any class with that ID satisfies the lookup.
        View img = ViewBindings.findChildViewById(rootView, R.id.img);
        if (img != null) {
            // The root is itself the shimmer container, so root and shimmer refer to the same
            // object, and any call through either field acts on that one view.
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
            return new ShimmerLayoutBinding(shimmer, img, shimmer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img)));
    }
}
