/*
 * Holds typed references to the views of the item_feedback_imessage_01_02 layout: a LinearLayout
 * root with an avatar, an emoji-capable message text, a time label and the RelativeLayout that
 * wraps the message. Callers either inflate the layout through one of the inflate methods or hand
 * an already inflated view to bind. Both paths end in bind, which looks up each child by id and
 * builds the instance, so every field is set once and is non-null afterwards. getRoot returns the
 * same root view that bind received.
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
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackIMessage0102Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final EmojiTextView messageText;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final RelativeLayout messageContent;

    public ItemFeedbackIMessage0102Binding(@NonNull LinearLayout rootLayout,
                                           @NonNull CircleImageView avatar,
                                           @NonNull EmojiTextView messageText,
                                           @NonNull TextView messageTime,
                                           @NonNull RelativeLayout messageContent) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.messageContent = messageContent;
    }

    @NonNull
    public static ItemFeedbackIMessage0102Binding bind(@NonNull View rootView) {
        // Records which id failed so that the single throw at the end can name it. It is only read
        // on the failure path, after one of the branches has assigned it.
        int missingId;
        // Lookups run in a fixed order and stop at the first miss, so if both avatar and
        // message_text are absent, only avatar is reported.
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar == null) {
            missingId = R.id.avatar;
        } else {
            EmojiTextView messageText = (EmojiTextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (messageText == null) {
                missingId = R.id.message_text;
            } else {
                TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_time);
                if (messageTime == null) {
                    missingId = R.id.message_time;
                } else {
                    RelativeLayout messageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
                    if (messageContent == null) {
                        missingId = R.id.msg_content_lay;
                    } else {
                        // The root is cast to LinearLayout. A layout whose top element is another
                        // type fails here with a ClassCastException rather than with the
                        // NullPointerException below.
                        return new ItemFeedbackIMessage0102Binding((LinearLayout) rootView, avatar, messageText, messageTime, messageContent);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing message_time produces a message ending in the package-qualified
        // id/message_time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemFeedbackIMessage0102Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_imessage_01_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackIMessage0102Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
