/*
 * Binds a sticker item layout with a LinearLayout root containing a SquareToWidthImageView and a
 * title text view. The inflate methods create the item and pass it to bind. bind finds both
 * children and throws naming the first id it cannot find.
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

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.SquareToWidthImageView;

public final class StickerStore01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SquareToWidthImageView, so a view of another class found under sticker_img fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final SquareToWidthImageView stickerImg;

  @NonNull
  public final TextView title;

  public StickerStore01Binding(@NonNull LinearLayout rootView,
      @NonNull SquareToWidthImageView stickerImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStore01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStore01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_store_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStore01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sticker_img;
      SquareToWidthImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // The title id is taken from the androidx.media R class, not the app's own R, so the
      // layout's title view must carry that resource id.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StickerStore01Binding((LinearLayout) rootView, stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
