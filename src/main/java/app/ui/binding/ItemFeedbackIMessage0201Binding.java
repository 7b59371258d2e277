/*
 * Binds the item_feedback_imessage_02_01 layout, an image message row whose LinearLayout root
 * holds an avatar, a RoundedImageView for the picture, a time label and a LinearLayout message
 * container. The inflate overloads build the view tree and pass it to bind, which is the only
 * place instances are created. bind resolves the four children by id in order. It either returns a
 * fully filled binding or throws, naming the first id it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackIMessage0201Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RoundedImageView messageImg;

    @NonNull
    public final TextView messageTime;

    /**
     * Uses the same id, msg_content_lay, as the text variant but is cast to LinearLayout here.
     * Each binding succeeds only if its layout declares the container type that binding casts to
     * under that id.
     */
    @NonNull
    public final LinearLayout messageContent;

    public ItemFeedbackIMessage0201Binding(@NonNull LinearLayout rootLayout,
                                           @NonNull CircleImageView avatar,
                                           @NonNull RoundedImageView messageImg,
                                           @NonNull TextView messageTime,
                                           @NonNull LinearLayout messageContent) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.messageImg = messageImg;
        this.messageTime = messageTime;
        this.messageContent = messageContent;
    }

    @NonNull
    public static ItemFeedbackIMessage0201Binding bind(@NonNull View rootView) {
        int missingId;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar == null) {
            missingId = R.id.avatar;
        } else {
            // Reached only when avatar was found. A missing message_img ends the chain with
            // missingId set to message_img.
            RoundedImageView messageImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.message_img);
            if (messageImg == null) {
                missingId = R.id.message_img;
            } else {
                TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_time);
                if (messageTime == null) {
                    missingId = R.id.message_time;
                } else {
                    LinearLayout messageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
                    if (messageContent == null) {
                        missingId = R.id.msg_content_lay;
                    } else {
                        return new ItemFeedbackIMessage0201Binding((LinearLayout) rootView, avatar, messageImg, messageTime, messageContent);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemFeedbackIMessage0201Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating against parent while passing false applies the parent's LayoutParams to the
        // root without attaching it. It also keeps the returned view the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_feedback_imessage_02_01, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, so a null parent with attachToParent true fails on
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackIMessage0201Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
