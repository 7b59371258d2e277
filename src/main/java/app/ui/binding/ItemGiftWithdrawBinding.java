/*
 * Binds item_gift_withdraw, a RelativeLayout root holding a LinearLayout content area, a
 * CircleImageView icon and a text label. bind looks up the three children in order and returns the
 * binding only when all of them exist. Otherwise the thrown exception names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGiftWithdrawBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLay;

    @NonNull
    public final CircleImageView icon;

    /**
     * Filled from the view with id tv1; the field name label does not appear in the layout id.
     */
    @NonNull
    public final TextView label;

    public ItemGiftWithdrawBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull LinearLayout contentLay,
                                   @NonNull CircleImageView icon,
                                   @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.contentLay = contentLay;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ItemGiftWithdrawBinding bind(@NonNull View rootView) {
        int missingId;
        LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_lay);
        if (contentLay == null) {
            missingId = R.id.content_lay;
        } else {
            // The icon id is read from androidx.media.R, while the other two ids come from the
            // app's R.
            CircleImageView icon = (CircleImageView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.icon);
            if (icon == null) {
                missingId = androidx.media.R.id.icon;
            } else {
                // Reached only after content_lay and icon have resolved. A missing tv1 yields the
                // message with the resource name of tv1.
                TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
                if (label == null) {
                    missingId = R.id.tv1;
                } else {
                    // The root must be a RelativeLayout, matching getRoot's return type; a
                    // LinearLayout root would throw a ClassCastException here.
                    return new ItemGiftWithdrawBinding((RelativeLayout) rootView, contentLay, icon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemGiftWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
