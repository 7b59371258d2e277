/*
 * Binds a sticker store item layout whose RelativeLayout root holds a FancyButton, an ImageView
 * and three text views for artist, price and title. inflate creates the item and calls bind, which
 * resolves the five children in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing resource. Callers therefore get either a fully
 * populated binding or an exception.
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

public final class StickerStore02Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FancyButton addSticker;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView stickerImg;

  @NonNull
  public final TextView title;

  public StickerStore02Binding(@NonNull RelativeLayout rootView, @NonNull FancyButton addSticker,
      @NonNull TextView artist, @NonNull TextView price, @NonNull ImageView stickerImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addSticker = addSticker;
    this.artist = artist;
    this.price = price;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStore02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStore02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the RelativeLayout root. Attaching happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_store_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStore02Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run add_sticker, artist, price, sticker_img, then title. id is reassigned before
      // each, so the exception reports the first gap in this order.
      id = R.id.add_sticker;
      FancyButton addSticker = ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // As in StickerStore01Binding, title resolves through the androidx.media R class rather than
      // the app's own.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StickerStore02Binding((RelativeLayout) rootView, addSticker, artist, price,
          stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
