package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;

/**
 * A view binding class for the channel_fragment_main_nav_02_01.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class MainNavBinding2 implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final FrameLayout rootView;

    /** The main content layout. */
    @NonNull
    public final LinearLayout contentLay;

    /** The recycler view. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The refresh layout. */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /** The spin kit view for loading indication. */
    @NonNull
    public final SpinKitView spinKit;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param contentLay The main content layout.
     * @param recyclerView The recycler view.
     * @param refreshLayout The refresh layout.
     * @param spinKit The spin kit view for loading indication.
     */
    public MainNavBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLay,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.contentLay = contentLay;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.spinKit = spinKit;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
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
    public static MainNavBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the FrameLayout root, which bind casts. The parent still
        // lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.channel_fragment_main_nav_02_01, parent, false);
        // parent must be non-null when attachToParent is true.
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
    public static MainNavBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static MainNavBinding2 bind(@NonNull View rootView) {
        int id;
        // The four views are searched in order: content_lay, recycler_view, refreshLayout,
        // spin_kit. id is updated before each search, so the error names the first missing one,
        // and the views after it are not searched.
        missingId:
        {
            id = R.id.content_lay;
            LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
            if (contentLay != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // This id is written refreshLayout in camel case, unlike the other ids here,
                    // and it must match the layout exactly.
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = R.id.spin_kit;
                        SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
                        if (spinKit != null) {
                            // All four views are required. The root must be a FrameLayout for the
                            // cast to succeed.
                            return new MainNavBinding2((FrameLayout) rootView, contentLay, recyclerView,
                                    refreshLayout, spinKit);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
