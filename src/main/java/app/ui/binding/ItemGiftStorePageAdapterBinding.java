/*
 * Binds item_gift_store_page_adapter, a LinearLayout page wrapping one RecyclerView. bind requires
 * that RecyclerView under id recycler_view and throws, naming the id, if it is absent. Both
 * inflate methods route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class ItemGiftStorePageAdapterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemGiftStorePageAdapterBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemGiftStorePageAdapterBinding bind(@NonNull View rootView) {
        int missingId;
        // If rootView is not a ViewGroup, there are no children to search, so the lookup yields
        // null and the failure reports recycler_view.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            missingId = R.id.recycler_view;
        } else {
            // The RecyclerView is returned with no adapter or layout manager set here. Both are
            // left to whoever holds the binding.
            return new ItemGiftStorePageAdapterBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemGiftStorePageAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_store_page_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftStorePageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no LayoutParams taken from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
