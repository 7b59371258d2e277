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
 * ViewBinding implementation for {@code item_coin_price.xml}.
 */
public final class CoinPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView number;

    /**
     * This is the same object as root, because bind passes the root view for both root and
     * container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView tagDesc;

    /**
     * The parameter order differs from the field order, with price before container. bind passes
     * by position, with the root view fifth for container. number, price and tagDesc are all
     * TextViews, so swapping them compiles silently.
     */
    public CoinPriceBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView number,
            @NonNull TextView price,
            @NonNull LinearLayout container,
            @NonNull TextView tagDesc
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.number = number;
        this.price = price;
        this.container = container;
        this.tagDesc = tagDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link CoinPriceBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static CoinPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link CoinPriceBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static CoinPriceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the return value for bind. Here parent only
        // supplies layout params.
        final View root = inflater.inflate(R.layout.item_coin_price, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link CoinPriceBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static CoinPriceBinding bind(@NonNull View view) {
        // region # ids search
        final int content_lay_id = R.id.content_lay;
        // Bound from content_lay. Lookups stop at the first missing id and name it in the
        // exception.
        LinearLayout content_lay_view = ViewBindings.findChildViewById(view, content_lay_id);
        if (content_lay_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(content_lay_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int number_id = R.id.number;
        TextView number_view = ViewBindings.findChildViewById(view, number_id);
        if (number_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(number_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int price_id = R.id.price;
        TextView price_view = ViewBindings.findChildViewById(view, price_id);
        if (price_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(price_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        // Bound from tag_desc. The field is named tagDesc.
        final int tag_desc_id = R.id.tag_desc;
        TextView tag_desc_view = ViewBindings.findChildViewById(view, tag_desc_id);
        if (tag_desc_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(tag_desc_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new CoinPriceBinding((LinearLayout) view,
                content_lay_view,
                number_view,
                price_view,
                (LinearLayout) view,
                tag_desc_view
        );
    }
}
