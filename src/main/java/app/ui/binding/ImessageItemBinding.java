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

import com.belvinex.jiaoyou.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the item_imessage_01_02.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class ImessageItemBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final LinearLayout rootView;

    /** The view for the avatar. */
    @NonNull
    public final CircleImageView avatar;

    /** The view for the message send failure indicator. */
    @NonNull
    public final ImageView messageSendFail;

    /** The view for the message text. */
    @NonNull
    public final EmojiTextView messageText;

    /** The view for the message time. */
    @NonNull
    public final TextView messageTime;

    /** The main content layout. */
    @NonNull
    public final RelativeLayout msgContentLay;

    /** The view for the read status. */
    @NonNull
    public final TextView readStatus;

    /** The view for the recall action. */
    @NonNull
    public final TextView recall;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param avatar The view for the avatar.
     * @param messageSendFail The view for the message send failure indicator.
     * @param messageText The view for the message text.
     * @param messageTime The view for the message time.
     * @param msgContentLay The main content layout.
     * @param readStatus The view for the read status.
     * @param recall The view for the recall action.
     */
    public ImessageItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull ImageView messageSendFail, @NonNull EmojiTextView messageText,
            @NonNull TextView messageTime, @NonNull RelativeLayout msgContentLay,
            @NonNull TextView readStatus, @NonNull TextView recall) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageSendFail = messageSendFail;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.msgContentLay = msgContentLay;
        this.readStatus = readStatus;
        this.recall = recall;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and creates a new instance of the binding class.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param parent The parent view that the layout will be attached to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ImessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent. The
        // parent is used only for the layout params.
        View root = inflater.inflate(R.layout.item_imessage_01_02, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ImessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ImessageItemBinding bind(@NonNull View rootView) {
        int id;
        // The seven views are searched in a fixed order: avatar, message_send_fail, message_text,
        // message_time, msg_content_lay, read_status, recall. id is set before each search. If,
        // for example, message_time is missing, the error names message_time, and msg_content_lay,
        // read_status and recall are never searched.
        missingId:
        {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.message_send_fail;
                ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
                if (messageSendFail != null) {
                    id = R.id.message_text;
                    // messageText must be an EmojiTextView in the layout, because the result is
                    // assigned to that type.
                    EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = R.id.message_time;
                        TextView messageTime = ViewBindings.findChildViewById(rootView, id);
                        if (messageTime != null) {
                            id = R.id.msg_content_lay;
                            // msgContentLay is found anywhere below the root by id. Its place in
                            // the layout tree does not matter to this lookup.
                            RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
                            if (msgContentLay != null) {
                                id = R.id.read_status;
                                TextView readStatus = ViewBindings.findChildViewById(rootView, id);
                                if (readStatus != null) {
                                    id = R.id.recall;
                                    TextView recall = ViewBindings.findChildViewById(rootView, id);
                                    if (recall != null) {
                                        // Every one of the seven views is required, even those
                                        // that may be hidden at run time. The root must be a
                                        // LinearLayout, or the cast throws ClassCastException
                                        // instead of the missing-view error.
                                        return new ImessageItemBinding((LinearLayout) rootView, avatar,
                                                messageSendFail, messageText, messageTime,
                                                msgContentLay, readStatus, recall);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than giving a bare number.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
