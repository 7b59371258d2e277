/*
 * Binds the activity_pay layout, whose LinearLayout root holds text views, a NumberAnimTextView, a
 * FancyButton, an inner LinearLayout, a RecyclerView and a SmartRefreshLayout. bind resolves these
 * eight child views in a fixed order, stops at the first one that is absent and reports its
 * resource name. The inflate overloads inflate the layout without attaching it and pass its root
 * to bind. All fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;

import me.bakumon.numberanimtextview.NumberAnimTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public final class PayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final FancyButton pay;

    @NonNull
    public final TextView paySelTips;

    /**
     * Typed as the library's NumberAnimTextView rather than a plain TextView, so callers can use
     * its own API without a cast.
     */
    @NonNull
    public final NumberAnimTextView price;

    @NonNull
    public final LinearLayout productInfo;

    @NonNull
    public final TextView productName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Assigns the views with no lookup or check. Any caller other than bind must supply views
     * already found in this layout.
     */
    public PayBinding(@NonNull LinearLayout rootView, @NonNull TextView originalPrice,
            @NonNull FancyButton pay, @NonNull TextView paySelTips,
            @NonNull NumberAnimTextView price, @NonNull LinearLayout productInfo,
            @NonNull TextView productName, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.pay = pay;
        this.paySelTips = paySelTips;
        this.price = price;
        this.productInfo = productInfo;
        this.productName = productName;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each ID is written to id just before its lookup, and each later lookup is nested inside the
     * earlier null check. At most one lookup therefore fails, and id names it when control drops
     * to the exception.
     */
    @NonNull
    public static PayBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.original_price;
        TextView originalPrice = ViewBindings.findChildViewById(rootView, R.id.original_price);
        if (originalPrice != null) {
            id = R.id.pay;
            FancyButton pay = ViewBindings.findChildViewById(rootView, R.id.pay);
            if (pay != null) {
                id = R.id.pay_sel_tips;
                TextView paySelTips = ViewBindings.findChildViewById(rootView, R.id.pay_sel_tips);
                if (paySelTips != null) {
                    id = R.id.price;
                    NumberAnimTextView price = ViewBindings.findChildViewById(rootView, R.id.price);
                    if (price != null) {
                        id = R.id.product_info;
                        LinearLayout productInfo = ViewBindings.findChildViewById(rootView, R.id.product_info);
                        if (productInfo != null) {
                            id = R.id.product_name;
                            TextView productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
                            if (productName != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                if (recyclerView != null) {
                                    id = R.id.refreshLayout;
                                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                                    if (refreshLayout != null) {
                                        // Reached only when all eight lookups succeed. The cast
                                        // throws ClassCastException if the root passed in is not a
                                        // LinearLayout.
                                        return new PayBinding((LinearLayout) rootView, originalPrice, pay,
                                                paySelTips, price, productInfo, productName, recyclerView,
                                                refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if price is absent, the first three lookups succeed and id stays R.id.price.
        // The message then ends with a name of the form package:id/price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned root is the layout's own view, which
        // bind needs. A given parent only supplies layout params at this step.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        // Adds the root by hand when requested, before bind runs, so a bind failure leaves the
        // view already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
