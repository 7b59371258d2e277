/*
 * Binds a sticker detail item layout whose LinearLayout root contains one required ImageView. The
 * root is exposed both as rootView and as container. bind casts it once and looks up only the
 * sticker image, throwing if that id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class StickerStoreDetailBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView stickerImg;

  public StickerStoreDetailBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView stickerImg) {
    this.rootView = rootView;
    this.container = container;
    this.stickerImg = stickerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreDetailBinding2 bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any id check. container and rootView end up as the same object.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      return new StickerStoreDetailBinding2((LinearLayout) rootView, container, stickerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can reach here is sticker_img, since it is the sole lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
