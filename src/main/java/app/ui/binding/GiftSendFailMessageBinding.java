/*
 * Binds the views of a gift message item that also has a send-failure indicator, inflated from
 * item_imessage_06_02. The inflate overloads create the view and pass its root to bind. bind
 * resolves eleven required children in a fixed order and stops at the first one that is absent;
 * otherwise it builds the binding around a LinearLayout root. Callers keep the returned object for
 * the life of that view tree and reach the views through its public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftSendFailMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout gifFram;

    @NonNull
    public final TextView giftContent;

    @NonNull
    public final RelativeLayout giftContentLay;

    @NonNull
    public final ImageView giftImg;

    @NonNull
    public final TextView giftTitle;

    /**
     * Bound from R.id.message_send_fail. Its lookup runs after gift_title and before message_time,
     * so a layout missing several ids reports only the first of them in that order.
     */
    @NonNull
    public final ImageView messageSendFail;

    @NonNull
    public final TextView messageTime;

    /**
     * Typed RelativeLayout here, so in this layout the msg_content_lay id must resolve to a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout msgContentLay;

    @NonNull
    public final TextView recall;

    public GiftSendFailMessageBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar, @NonNull View divider, @NonNull FrameLayout gifFram,
            @NonNull TextView giftContent, @NonNull RelativeLayout giftContentLay,
            @NonNull ImageView giftImg, @NonNull TextView giftTitle,
            @NonNull ImageView messageSendFail, @NonNull TextView messageTime,
            @NonNull RelativeLayout msgContentLay, @NonNull TextView recall) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.gifFram = gifFram;
        this.giftContent = giftContent;
        this.giftContentLay = giftContentLay;
        this.giftImg = giftImg;
        this.giftTitle = giftTitle;
        this.messageSendFail = messageSendFail;
        this.messageTime = messageTime;
        this.msgContentLay = msgContentLay;
        this.recall = recall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftSendFailMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no layout params from a container; add it
        // to a parent later or use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftSendFailMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only lets the inflater build layout params for
        // the root. Attaching, when asked for, happens in the next step, so the returned root is
        // always the item view.
        View root = inflater.inflate(R.layout.item_imessage_06_02, parent, false);
        if (attachToParent) {
            // parent must not be null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftSendFailMessageBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.avatar;
            // Each lookup sets id before it searches, so a failed search leaves the missing id in
            // place for the error message.
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gif_fram;
            FrameLayout gifFram = ViewBindings.findChildViewById(rootView, id);
            if (gifFram == null) {
                break missingId;
            }

            id = R.id.gift_content;
            TextView giftContent = ViewBindings.findChildViewById(rootView, id);
            if (giftContent == null) {
                break missingId;
            }

            id = R.id.gift_content_lay;
            RelativeLayout giftContentLay = ViewBindings.findChildViewById(rootView, id);
            if (giftContentLay == null) {
                break missingId;
            }

            id = R.id.gift_img;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.gift_title;
            TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            id = R.id.message_send_fail;
            ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
            if (messageSendFail == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.msg_content_lay;
            // The generic result of findChildViewById is cast at this assignment, so a view with
            // this id that is not a RelativeLayout throws ClassCastException here instead of
            // reaching the missing-view error.
            RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLay == null) {
                break missingId;
            }

            id = R.id.recall;
            TextView recall = ViewBindings.findChildViewById(rootView, id);
            if (recall == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the cast still fails if the root
            // itself is not a LinearLayout.
            return new GiftSendFailMessageBinding((LinearLayout) rootView, avatar, divider, gifFram,
                    giftContent, giftContentLay, giftImg, giftTitle, messageSendFail, messageTime,
                    msgContentLay, recall);
        }
        // getResourceName turns the failing id into its package:type/entry form. It throws
        // Resources.NotFoundException if these resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
