/*
 * Binds the two text views of the text message item item_imessage_08, together with its
 * LinearLayout root. inflate builds the view and calls bind, which requires message and
 * message_time and throws an error naming the first one that is absent. The ids are split across
 * two R classes: message uses the imported one, while the layout and message_time are fully
 * qualified.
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

import com.mobile.auth.R;

public final class TextMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView messageTime;

    public TextMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
            @NonNull TextView messageTime) {
        this.rootView = rootView;
        this.message = message;
        this.messageTime = messageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item without a parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.belvinex.jiaoyou.R, since the unqualified R in this file is
        // com.mobile.auth.R.
        View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.item_imessage_08, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextMessageBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The view found must be a TextView, or the assignment below throws ClassCastException
            // instead of reaching the missing-view error.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = com.belvinex.jiaoyou.R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new TextMessageBinding((LinearLayout) rootView, message, messageTime);
        }
        // id still holds the failing id, so the error names message or message_time, whichever was
        // missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
