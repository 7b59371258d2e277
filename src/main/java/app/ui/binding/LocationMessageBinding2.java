/*
 * Binds the views of a location message item inflated from item_imessage_04_02, including a
 * rounded image, a read-status text and a send-failure icon. inflate creates the view and passes
 * it to bind. bind resolves ten required children in a fixed order and throws on the first one
 * that is absent; otherwise it wraps them, together with the LinearLayout root, in a new instance.
 * The ids come from three different R classes, and each lookup uses whatever integer its class
 * defines.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * getRoot returns the root that was passed to bind, and every bound view lives inside that one
 * tree.
 */
public final class LocationMessageBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout locationContentLay;

    @NonNull
    public final RoundedImageView locationImg;

    @NonNull
    public final ImageView messageSendFail;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final RelativeLayout msgContentLay;

    /**
     * Bound from R.id.read_status, an id the gift bindings don't look up.
     */
    @NonNull
    public final TextView readStatus;

    @NonNull
    public final TextView recall;

    @NonNull
    public final TextView title;

    public LocationMessageBinding2(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull TextView content, @NonNull LinearLayout locationContentLay,
            @NonNull RoundedImageView locationImg, @NonNull ImageView messageSendFail,
            @NonNull TextView messageTime, @NonNull RelativeLayout msgContentLay,
            @NonNull TextView readStatus, @NonNull TextView recall, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.locationContentLay = locationContentLay;
        this.locationImg = locationImg;
        this.messageSendFail = messageSendFail;
        this.messageTime = messageTime;
        this.msgContentLay = msgContentLay;
        this.readStatus = readStatus;
        this.recall = recall;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent and doesn't attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationMessageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is always the item view, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_imessage_04_02, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationMessageBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The id for content is read from an R class in another package, not the imported one.
            // The lookup matches whichever child carries that integer value.
            id = com.mobile.auth.R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.location_content_lay;
            LinearLayout locationContentLay = ViewBindings.findChildViewById(rootView, id);
            if (locationContentLay == null) {
                break missingId;
            }

            id = R.id.location_img;
            RoundedImageView locationImg = ViewBindings.findChildViewById(rootView, id);
            if (locationImg == null) {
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
            RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLay == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = ViewBindings.findChildViewById(rootView, id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.recall;
            TextView recall = ViewBindings.findChildViewById(rootView, id);
            if (recall == null) {
                break missingId;
            }

            // title's id comes from the androidx.media R class. The search goes by integer value
            // alone, so the layout's title view must carry that same value for the lookup to
            // succeed.
            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All ten children were found, so the root cast to LinearLayout is the last
            // requirement.
            return new LocationMessageBinding2((LinearLayout) rootView, avatar, content,
                    locationContentLay, locationImg, messageSendFail, messageTime, msgContentLay,
                    readStatus, recall, title);
        }
        // id was overwritten before each search, so it now names the first child not found. For
        // example, it is the title id if all nine earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
