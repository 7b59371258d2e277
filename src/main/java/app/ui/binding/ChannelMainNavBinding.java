/*
 * Binds channel_fragment_main_nav_02, a LinearLayout root containing an included toolbar layout
 * and a ViewPager. bind finds the toolbar's root view and wraps it with
 * ToolbarActionBarBinding.bind. It then finds the pager. The first id that is absent aborts the
 * search with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

public final class ChannelMainNavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A binding for the included toolbar layout, not a view itself. It is built from the view with
     * id fragment_actionbar_02.
     */
    @NonNull
    public final ToolbarActionBarBinding actionbar;

    @NonNull
    public final ViewPager viewPager;

    public ChannelMainNavBinding(@NonNull LinearLayout rootView, @NonNull ToolbarActionBarBinding actionbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelMainNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelMainNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below. A true attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.channel_fragment_main_nav_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelMainNavBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        missingId: {
            id = R.id.fragment_actionbar_02;
            View actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }
            // The nested bind runs before view_pager_02 is checked. Any exception it throws
            // surfaces first and does not go through this method's missing-view message.
            ToolbarActionBarBinding binding_actionbar = ToolbarActionBarBinding.bind(actionbar);

            id = R.id.view_pager_02;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have passed.
            return new ChannelMainNavBinding((LinearLayout) rootView, binding_actionbar, viewPager
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
