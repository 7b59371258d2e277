package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewBinding implementation for {@code fragment_main_nav_02.xml}.
 */
public final class MainNavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Bound from id fragment_actionbar_02. The field names in this class do not follow the ids.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from id magic_indicator_02.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Bound from id view_pager_02.
     */
    @NonNull
    public final ViewPager viewPager;

    public MainNavBinding(
            @NonNull LinearLayout root,
            @NonNull Toolbar toolbar,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPager
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link MainNavBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static MainNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link MainNavBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static MainNavBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the return value for bind. Here parent only
        // supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_main_nav_02, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link MainNavBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static MainNavBinding bind(@NonNull View view) {
        // region # ids search
        final int fragment_actionbar_02_id = R.id.fragment_actionbar_02;
        // Lookups stop at the first missing id and put its resource name in the exception. Each id
        // must map to the declared class, or the assignment throws ClassCastException.
        Toolbar fragment_actionbar_02_toolbar_view = ViewBindings.findChildViewById(view, fragment_actionbar_02_id);
        if (fragment_actionbar_02_toolbar_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(fragment_actionbar_02_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int magic_indicator_02_id = R.id.magic_indicator_02;
        MagicIndicator magic_indicator_view = ViewBindings.findChildViewById(view, magic_indicator_02_id);
        if (magic_indicator_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(magic_indicator_02_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int view_pager_02_id = R.id.view_pager_02;
        ViewPager view_pager_view = ViewBindings.findChildViewById(view, view_pager_02_id);
        if (view_pager_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(view_pager_02_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new MainNavBinding((LinearLayout) view,
                fragment_actionbar_02_toolbar_view,
                magic_indicator_view,
                view_pager_view
        );
    }
}
