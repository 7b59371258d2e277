/*
 * Binds the item_imessage_04_01 layout to typed fields for an avatar, a rounded image and its
 * container, title and content labels, a time label, a message container and a recall label.
 * inflate produces the view tree and delegates to bind, which resolves all eight children in a
 * fixed order before calling the constructor. The first child not found stops the lookups and is
 * named in a NullPointerException. Two of the ids come from the R classes of other packages rather
 * than from the app's own R.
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

public final class LocationMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout locationContentLay;

  @NonNull
  public final RoundedImageView locationImg;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final TextView title;

  /**
   * Takes the nine views by position with no checks. Four are TextViews and three are
   * LinearLayouts, so swapped arguments would still compile and silently mislabel fields.
   */
  public LocationMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView content, @NonNull LinearLayout locationContentLay,
      @NonNull RoundedImageView locationImg, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.locationContentLay = locationContentLay;
    this.locationImg = locationImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach; attaching happens below only when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_imessage_04_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id is read from another package's R class; findChildViewById searches by the integer
      // value alone, so the layout's child must carry that same value to be found.
      id = com.mobile.auth.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.location_content_lay;
      LinearLayout locationContentLay = ViewBindings.findChildViewById(rootView, id);
      if (locationContentLay == null) {
        break missingId;
      }

      id = R.id.location_img;
      RoundedImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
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

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new LocationMessageBinding((LinearLayout) rootView, avatar, content,
          locationContentLay, locationImg, messageTime, msgContentLay, recall, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
