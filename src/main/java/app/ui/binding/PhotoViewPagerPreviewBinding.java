/*
 * Binds the activity_photo_view_pager_preview layout, whose FrameLayout root holds a Toolbar, a
 * TextView and a HackyViewPager. bind looks these three up in that order and throws with the
 * resource name of the first one missing. The inflate overloads inflate the layout without
 * attaching it and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.HackyViewPager;
import com.belvinex.jiaoyou.R;

public final class PhotoViewPagerPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Toolbar actionbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Declared as the library's HackyViewPager. If the view found under view_pager is of another
     * class, assigning the lookup result in bind throws ClassCastException.
     */
    @NonNull
    public final HackyViewPager viewPager;

    public PhotoViewPagerPreviewBinding(@NonNull FrameLayout rootView, @NonNull Toolbar actionbar,
            @NonNull TextView toolbarTitle, @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewPagerPreviewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when one returns null, the exception below names that
        // ID. For example, a missing toolbar_title leaves id at R.id.toolbar_title, and view_pager
        // is never looked up.
        int id;
        id = R.id.actionbar;
        Toolbar actionbar = ViewBindings.findChildViewById(rootView, R.id.actionbar);
        if (actionbar != null) {
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (toolbarTitle != null) {
                id = R.id.view_pager;
                HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager != null) {
                    // The cast throws ClassCastException if the view given to bind is not a
                    // FrameLayout.
                    return new PhotoViewPagerPreviewBinding((FrameLayout) rootView, actionbar,
                            toolbarTitle, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false builds the root's layout params for that parent
        // while keeping the returned view as the layout root.
        View root = inflater.inflate(R.layout.activity_photo_view_pager_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
