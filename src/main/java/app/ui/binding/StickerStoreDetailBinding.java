/*
 * Gives typed access to the activity_sticker_store_detail layout: a FrameLayout root containing an
 * add button, tag, price, description and title text, cover and sticker images, a RecyclerView, an
 * inner LinearLayout and an included sub-layout. inflate creates the tree and passes its root to
 * bind, which resolves ten child ids in a fixed order and throws with the name of the first one
 * absent. The included section is the one child not stored as a plain view: bind wraps it in a
 * nested IncludeBinding, and the include field holds that binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class StickerStoreDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FancyButton addSticker;

  @NonNull
  public final TextView animTag;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final TextView description;

  /**
   * Holds the nested binding for the included section rather than the included root view itself.
   */
  @NonNull
  public final IncludeBinding include;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootLay is an inner LinearLayout distinct from rootView, which is the FrameLayout at the top
   * of the layout.
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final ImageView stickerImg;

  @NonNull
  public final TextView title;

  public StickerStoreDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FancyButton addSticker, @NonNull TextView animTag, @NonNull ImageView coverBg,
      @NonNull TextView description, @NonNull IncludeBinding include, @NonNull TextView price,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLay,
      @NonNull ImageView stickerImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.addSticker = addSticker;
    this.animTag = animTag;
    this.coverBg = coverBg;
    this.description = description;
    this.include = include;
    this.price = price;
    this.recyclerView = recyclerView;
    this.rootLay = rootLay;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_sticker;
      FancyButton addSticker = ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.anim_tag;
      TextView animTag = ViewBindings.findChildViewById(rootView, id);
      if (animTag == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is looked up as a plain View because only its presence is checked here;
      // its typed children come from the nested bind call below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // IncludeBinding.bind runs before price and the remaining ids are checked, so anything it
      // throws surfaces ahead of those lookups, while id is still R.id.include.
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // As with the other ids, this one is taken from androidx.media.R, not the app's R, and
      // matches whichever view carries that value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the declared type of getRoot.
      return new StickerStoreDetailBinding((FrameLayout) rootView, addSticker, animTag, coverBg,
          description, binding_include, price, recyclerView, rootLay, stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
