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
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding implementation for {@code item_feedback_imessage_01_01.xml}.
 */
public final class FeedbackMessageBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CircleImageView avatar;

    /**
     * The view with id message_text must be an EmojiTextView and not a plain TextView, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EmojiTextView messageText;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final LinearLayout msgContentLayout;

    /**
     * bind passes arguments by position in exactly this order.
     */
    public FeedbackMessageBinding2(
            @NonNull LinearLayout root,
            @NonNull CircleImageView avatar,
            @NonNull EmojiTextView messageText,
            @NonNull TextView messageTime,
            @NonNull LinearLayout msgContentLayout
    ) {
        this.root = root;
        this.avatar = avatar;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.msgContentLayout = msgContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link FeedbackMessageBinding2} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static FeedbackMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link FeedbackMessageBinding2} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static FeedbackMessageBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated message root as the return value, so bind casts that
        // view and not parent. Here parent only supplies layout params.
        final View root = inflater.inflate(R.layout.item_feedback_imessage_01_01, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link FeedbackMessageBinding2} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static FeedbackMessageBinding2 bind(@NonNull View view) {
        // region # ids search
        final int avatar_id = R.id.avatar;
        // Each lookup searches below view and throws on the first missing id, naming its resource.
        // A view of a different class under the id throws ClassCastException when assigned.
        CircleImageView avatar_view = ViewBindings.findChildViewById(view, avatar_id);
        if (avatar_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(avatar_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int message_text_id = R.id.message_text;
        EmojiTextView message_text_view = ViewBindings.findChildViewById(view, message_text_id);
        if (message_text_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(message_text_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int message_time_id = R.id.message_time;
        TextView message_time_view = ViewBindings.findChildViewById(view, message_time_id);
        if (message_time_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(message_time_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int msg_content_lay_id = R.id.msg_content_lay;
        // Bound from msg_content_lay. The field is named msgContentLayout.
        LinearLayout msg_content_lay_view = ViewBindings.findChildViewById(view, msg_content_lay_id);
        if (msg_content_lay_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(msg_content_lay_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new FeedbackMessageBinding2((LinearLayout) view,
                avatar_view,
                message_text_view,
                message_time_view,
                msg_content_lay_view
        );
    }
}
