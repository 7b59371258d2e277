/*
 * Holds typed references into the view tree of R.layout.item_imessage_03_01: a LinearLayout root,
 * an avatar, a sticker image, a time label, a nested LinearLayout and a recall label. inflate
 * builds the tree and hands it to bind. bind looks the five children up in declaration order and
 * stops at the first one missing, throwing with its resource name, so a returned binding never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSticker;

  @NonNull
  public final TextView messageTime;

  /**
   * A second LinearLayout inside the root, found under R.id.msg_content_lay rather than under an
   * id matching the field name.
   */
  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView recall;

  /**
   * messageTime and recall are both TextView, so swapping them in a call still compiles; bind
   * passes them in declaration order.
   */
  public MessageItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView messageSticker, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContent, @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSticker = messageSticker;
    this.messageTime = messageTime;
    this.msgContent = msgContent;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only to produce layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.item_imessage_03_01, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_sticker;
      ImageView messageSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageSticker == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a LinearLayout; any other type throws
      // ClassCastException here.
      return new MessageItemBinding((LinearLayout) rootView, avatar, messageSticker, messageTime,
          msgContent, recall);
    }
    // If message_sticker is absent, avatar was already found and id was then set to
    // R.id.message_sticker. The break skips the remaining three lookups, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
