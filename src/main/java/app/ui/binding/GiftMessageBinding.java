/*
 * Holds typed references to the views of one gift message list item, so callers don't repeat id
 * lookups. Either inflate overload reads the layout item_imessage_06_01 and hands the root to
 * bind. bind looks up ten required children by id, casts the root to LinearLayout and stores
 * everything in final fields. bind can also be called directly on a view that is already inflated,
 * and each binding stays tied to the one view tree it was built from.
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

/**
 * An instance only makes sense for a root whose subtree contains every id bound below, and getRoot
 * returns the same LinearLayout that was given to the constructor.
 */
public final class GiftMessageBinding implements ViewBinding {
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

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final LinearLayout msgContentLay;

    @NonNull
    public final TextView recall;

    public GiftMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull View divider, @NonNull FrameLayout gifFram, @NonNull TextView giftContent,
            @NonNull RelativeLayout giftContentLay, @NonNull ImageView giftImg,
            @NonNull TextView giftTitle, @NonNull TextView messageTime,
            @NonNull LinearLayout msgContentLay, @NonNull TextView recall) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.gifFram = gifFram;
        this.giftContent = giftContent;
        this.giftContentLay = giftContentLay;
        this.giftImg = giftImg;
        this.giftTitle = giftTitle;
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
    public static GiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent can still supply layout params, but the returned view
        // stays the layout root, so bind gets the item view itself rather than the parent.
        View root = inflater.inflate(R.layout.item_imessage_06_01, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftMessageBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the children of rootView, not rootView itself. It returns
            // null when nothing has this id or when rootView is not a ViewGroup.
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

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.msg_content_lay;
            LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLay == null) {
                break missingId;
            }

            id = R.id.recall;
            TextView recall = ViewBindings.findChildViewById(rootView, id);
            if (recall == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException even when all ten children were found.
            return new GiftMessageBinding((LinearLayout) rootView, avatar, divider, gifFram,
                    giftContent, giftContentLay, giftImg, giftTitle, messageTime, msgContentLay,
                    recall);
        }
        // id holds the last id tried, which is the one that failed. For example, if gift_img is
        // missing, the name of R.id.gift_img goes into the message, because every earlier lookup
        // succeeded and id had already been reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
