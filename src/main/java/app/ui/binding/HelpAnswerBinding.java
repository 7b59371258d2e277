/*
 * Binds a LinearLayout-rooted layout that holds two CircleImageView avatars, a feedback text, and
 * left and right message texts. Both inflate overloads create the view and hand it to bind. bind
 * resolves all five children before building the binding, so a layout that lacks one fails at bind
 * time rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belvinex.jiaoyou.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HelpAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarLeft;

  @NonNull
  public final CircleImageView avatarRight;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView messageTextLeft;

  @NonNull
  public final TextView messageTextRight;

  public HelpAnswerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarLeft,
      @NonNull CircleImageView avatarRight, @NonNull TextView feedback,
      @NonNull TextView messageTextLeft, @NonNull TextView messageTextRight) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.feedback = feedback;
    this.messageTextLeft = messageTextLeft;
    this.messageTextRight = messageTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_help_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAnswerBinding bind(@NonNull View rootView) {
    // Remembers the first missing view's id for the error message.
    int id;
    // Lookups run in field order. The first null one sets id and leaves the block, so later views
    // are never searched, and only a full run reaches the return.
    missingId: {
      CircleImageView avatarLeft = ViewBindings.findChildViewById(rootView, R.id.avatar_left);
      if (avatarLeft == null) {
        id = R.id.avatar_left;
        break missingId;
      }

      CircleImageView avatarRight = ViewBindings.findChildViewById(rootView, R.id.avatar_right);
      if (avatarRight == null) {
        id = R.id.avatar_right;
        break missingId;
      }

      TextView feedback = ViewBindings.findChildViewById(rootView, R.id.feedback);
      if (feedback == null) {
        id = R.id.feedback;
        break missingId;
      }

      TextView messageTextLeft = ViewBindings.findChildViewById(rootView, R.id.message_text_left);
      if (messageTextLeft == null) {
        id = R.id.message_text_left;
        break missingId;
      }

      TextView messageTextRight = ViewBindings.findChildViewById(rootView, R.id.message_text_right);
      if (messageTextRight == null) {
        id = R.id.message_text_right;
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new HelpAnswerBinding((LinearLayout) rootView, avatarLeft, avatarRight, feedback,
          messageTextLeft, messageTextRight);
    }
    // Turns the int id into its package:type/entry resource name. For example, a missing feedback
    // view gives a message ending in id/feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
