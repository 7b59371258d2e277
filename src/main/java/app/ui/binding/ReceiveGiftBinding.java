package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;

/**
 * A view binding class for the fragment_receive_gift.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class ReceiveGiftBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final SmartRefreshLayout rootView;

    /** The recycler view for displaying received gifts. */
    @NonNull
    public final ShimmerRecyclerView recyclerView;

    /** The refresh layout, which is the root view itself. */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param recyclerView The recycler view for displaying received gifts.
     * @param refreshLayout The refresh layout for the recycler view.
     */
    public ReceiveGiftBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ShimmerRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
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
    public static ReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the SmartRefreshLayout root, which
        // bind casts. The parent still shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_receive_gift, parent, false);
        // parent must be non-null when attachToParent is true, or this call fails.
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
    public static ReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ReceiveGiftBinding bind(@NonNull View rootView) {
        int id;
        // id holds recycler_view when the block is left, so a missing recycler view is reported by
        // its resource name.
        missingId:
        {
            id = R.id.recycler_view;
            ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // refreshLayout and rootView are the same object. The lookup only searches below
                // the root, so the root cannot be found by id and is passed for both. The root
                // must be a SmartRefreshLayout for the casts to succeed.
                return new ReceiveGiftBinding((SmartRefreshLayout) rootView, recyclerView,
                        (SmartRefreshLayout) rootView);
            }
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
