/*
 * Wraps a RelativeLayout-rooted layout holding two TextViews, an ImageView and a FancyButton. bind
 * looks them up in the order artist, remove_sticker, sticker_img, title. It constructs the holder
 * when all are found and otherwise throws naming the first absent id. The title id comes from
 * androidx.media.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ItemMyStickerBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot is typed to match and bind casts to that class.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView artist;

  /**
   * Found under id remove_sticker.
   */
  @NonNull
  public final FancyButton removeButton;

  /**
   * Found under id sticker_img.
   */
  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final TextView title;

  public ItemMyStickerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView artist,
      @NonNull FancyButton removeButton, @NonNull ImageView stickerImage, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.artist = artist;
    this.removeButton = removeButton;
    this.stickerImage = stickerImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStickerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.remove_sticker;
      FancyButton removeSticker = ViewBindings.findChildViewById(rootView, id);
      if (removeSticker == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // Read from androidx.media.R, so the layout's title view must carry that same id value for
      // the lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException follows.
      return new ItemMyStickerBinding((RelativeLayout) rootView, artist, removeSticker, stickerImg,
          title);
    }
    // Names whichever of the four ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
