/*
 * Inflates a feedback message item layout and keeps typed references to its LinearLayout root and
 * four children: an avatar, a rounded message image, a timestamp text and a RelativeLayout content
 * area. The inflate overloads create the tree and delegate to bind. bind resolves the four
 * children by id in order and throws naming the first one that is absent; otherwise it builds the
 * binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackMessageBinding3 implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the root to LinearLayout, so a different top-level
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView messageImage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout msgContentLayout;

  public FeedbackMessageBinding3(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView messageImage, @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContentLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImage = messageImage;
    this.messageTime = messageTime;
    this.msgContentLayout = msgContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root's layout_ attributes have no container
   * to be resolved against.
   */
  @NonNull
  public static FeedbackMessageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackMessageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this item's root and the parent only
    // supplies layout params; attaching, when requested, happens next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_feedback_imessage_02_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackMessageBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run avatar, message_img, message_time, msg_content_lay. If message_img is missing,
    // the break leaves id at R.id.message_img and the last two lookups never run.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_img;
      RoundedImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      return new FeedbackMessageBinding3((LinearLayout) rootView, avatar, messageImage, messageTime,
          msgContentLayout);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
