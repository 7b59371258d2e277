/*
 * Binds a LinearLayout-rooted message item holding an avatar, a send-failure icon, a time, a
 * content area, a recall text, a redpackContent area and a title. The inflate overloads create the
 * view and pass it to bind. bind resolves all seven children in order or throws, naming the first
 * one it could not find.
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
import com.belvinex.jiaoyou.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImessageItem07Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  /**
   * Found under the msg_content_lay id, which differs from the field name.
   */
  @NonNull
  public final RelativeLayout msgContent;

  @NonNull
  public final TextView recall;

  /**
   * Found under the redpack_content_layout id.
   */
  @NonNull
  public final LinearLayout redpackContent;

  /**
   * Looked up with an id from the androidx.media R class rather than the app's own R. That same
   * constant is the one reported if the view is absent.
   */
  @NonNull
  public final TextView title;

  public ImessageItem07Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView messageSendFail, @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContent, @NonNull TextView recall,
      @NonNull LinearLayout redpackContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.msgContent = msgContent;
    this.recall = recall;
    this.redpackContent = redpackContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImessageItem07Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImessageItem07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater. With attachToParent true, the
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_imessage_07_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageItem07Binding bind(@NonNull View rootView) {
    // Remembers the first missing view's id for the error message.
    int id;
    // The first null lookup sets id and breaks out. For example, a missing recall view is reported
    // even if the title is also absent, because the title is never searched.
    missingId: {
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ImageView messageSendFail = ViewBindings.findChildViewById(rootView, R.id.message_send_fail);
      if (messageSendFail == null) {
        id = R.id.message_send_fail;
        break missingId;
      }

      TextView messageTime = ViewBindings.findChildViewById(rootView, R.id.message_time);
      if (messageTime == null) {
        id = R.id.message_time;
        break missingId;
      }

      RelativeLayout msgContent = ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
      if (msgContent == null) {
        id = R.id.msg_content_lay;
        break missingId;
      }

      TextView recall = ViewBindings.findChildViewById(rootView, R.id.recall);
      if (recall == null) {
        id = R.id.recall;
        break missingId;
      }

      LinearLayout redpackContent = ViewBindings.findChildViewById(rootView, R.id.redpack_content_layout);
      if (redpackContent == null) {
        id = R.id.redpack_content_layout;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
      if (title == null) {
        id = androidx.media.R.id.title;
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ImessageItem07Binding((LinearLayout) rootView, avatar, messageSendFail,
          messageTime, msgContent, recall, redpackContent, title);
    }
    // getResourceName turns the int id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
