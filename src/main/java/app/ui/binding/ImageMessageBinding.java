/*
 * Binds the item_imessage_02_01 layout, a LinearLayout root holding an avatar, a rounded image, a
 * time label, a content container and a recall label, to typed fields. inflate creates the view
 * hierarchy and hands it to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all five are found; otherwise it throws, naming the first id it could not
 * find.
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

public final class ImageMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView messageImg;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  public ImageMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView messageImg, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater neither attaches the root nor gives it
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies the parent's layout params; the manual
    // addView then attaches only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imessage_02_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in declaration order, so id names the first absent view: if message_img is
      // missing, the block exits here and the exception names message_img even though avatar was
      // found.
      id = R.id.message_img;
      RoundedImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ImageMessageBinding((LinearLayout) rootView, avatar, messageImg, messageTime,
          msgContentLay, recall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
