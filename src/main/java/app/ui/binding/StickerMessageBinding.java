/*
 * Binds the item_imessage_03_02 layout, whose root is a LinearLayout, to typed fields for an
 * avatar, a send-failure icon, a sticker image, a time label, a RelativeLayout content container,
 * a read-status label and a recall label. Instances come from inflate, which builds the tree, or
 * directly from bind on an existing tree. bind checks all seven children in order and either
 * returns a fully populated binding or throws, so no field of an instance returned by bind is
 * null.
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

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StickerMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final ImageView messageSticker;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout msgContentLay;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recall;

  /**
   * Arguments are positional and unchecked; bind passes them in the same order as the fields are
   * declared.
   */
  public StickerMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView messageSendFail, @NonNull ImageView messageSticker,
      @NonNull TextView messageTime, @NonNull RelativeLayout msgContentLay,
      @NonNull TextView readStatus, @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSendFail = messageSendFail;
    this.messageSticker = messageSticker;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.readStatus = readStatus;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater neither attaches the root nor gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens only through addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_imessage_03_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_sticker;
      ImageView messageSticker = ViewBindings.findChildViewById(rootView, id);
      if (messageSticker == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // Here msg_content_lay is looked up as a RelativeLayout; the result is cast on assignment,
      // so a child of another ViewGroup type under this id fails with ClassCastException rather
      // than the missing-view exception.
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

      return new StickerMessageBinding((LinearLayout) rootView, avatar, messageSendFail,
          messageSticker, messageTime, msgContentLay, readStatus, recall);
    }
    // Worked case: if avatar through msg_content_lay are all found but read_status is not, id
    // still holds R.id.read_status when the block is left, so the message names read_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
