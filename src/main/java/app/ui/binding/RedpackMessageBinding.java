/*
 * Gives typed access to the six required child views of the item layout item_imessage_07_01, plus
 * its LinearLayout root. The inflate overloads build the view and call bind, which looks up
 * avatar, message_time, msg_content_lay, recall, redpack_content_layout and title in that order.
 * bind throws an error naming the first id that is missing. Each instance belongs to one inflated
 * tree and holds no other state.
 */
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RedpackMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView messageTime;

    /**
     * The field name differs from its id: it is bound from R.id.msg_content_lay and must be a
     * LinearLayout in this layout.
     */
    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final TextView recall;

    @NonNull
    public final LinearLayout redpackContentLayout;

    @NonNull
    public final TextView title;

    public RedpackMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull TextView messageTime, @NonNull LinearLayout msgContent,
            @NonNull TextView recall, @NonNull LinearLayout redpackContentLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageTime = messageTime;
        this.msgContent = msgContent;
        this.recall = recall;
        this.redpackContentLayout = redpackContentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedpackMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedpackMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. Attaching is done separately
        // below, so the item view is what reaches bind.
        View root = inflater.inflate(R.layout.item_imessage_07_01, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedpackMessageBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.msg_content_lay;
            LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.recall;
            TextView recall = ViewBindings.findChildViewById(rootView, id);
            if (recall == null) {
                break missingId;
            }

            id = R.id.redpack_content_layout;
            LinearLayout redpackContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (redpackContentLayout == null) {
                break missingId;
            }

            // title is looked up by the id defined in the androidx.media R class, not the imported
            // one.
            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException, even
            // after all six children were found.
            return new RedpackMessageBinding((LinearLayout) rootView, avatar, messageTime,
                    msgContent, recall, redpackContentLayout, title);
        }
        // The message carries the resource name of the id that failed, for example
        // redpack_content_layout if the first four lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
