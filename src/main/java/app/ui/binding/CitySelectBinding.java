package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

/**
 * ViewBinding implementation for {@code item_city_sel.xml}.
 */
public final class CitySelectBinding implements ViewBinding {

    /**
     * Root of item_city_sel. bind casts the view it is given to LinearLayout, so a different root
     * type in the layout throws ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Bound from the view with id tv1. The field name does not follow the id.
     */
    @NonNull
    public final TextView text;

    public CitySelectBinding(
            @NonNull LinearLayout root,
            @NonNull TextView text
    ) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link CitySelectBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link CitySelectBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static CitySelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated view as the return value, so bind gets the layout's own
        // root and not parent. Here parent only supplies layout params.
        final View root = inflater.inflate(R.layout.item_city_sel, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link CitySelectBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static CitySelectBinding bind(@NonNull View view) {
        // region # ids search
        final int text_id = R.id.tv1;
        // Searches the descendants of view. A missing id fails here, naming the resource, instead
        // of leaving a null field.
        TextView text_view = ViewBindings.findChildViewById(view, text_id);
        if (text_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(text_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new CitySelectBinding((LinearLayout) view,
                text_view
        );
    }
}
