/*
 * Binds a layout whose root is a RelativeLayout: two TagViews, a RoundedImageView avatar and two
 * TextViews are found by ID. contentLayout is not looked up; it is the root itself. The two
 * inflate overloads funnel into bind, which throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

public final class ChannelItemMainNav01Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TagView astroTagView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView nickname;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView signature;

  public ChannelItemMainNav01Binding(@NonNull RelativeLayout rootView,
      @NonNull TagView astroTagView, @NonNull RoundedImageView avatar,
      @NonNull TagView genderAgeTagView, @NonNull TextView nickname,
      @NonNull RelativeLayout contentLayout, @NonNull TextView signature) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.contentLayout = contentLayout;
    this.signature = signature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemMainNav01Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemMainNav01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below. attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.channel_item_main_nav_01_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemMainNav01Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both tag views are missing, the message
      // names astro_tagview because it is checked first.
      id = R.id.astro_tagview;
      TagView astroTagView = ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Taken from the root directly, so this step cannot fail and leaves id unchanged. A root
      // that is not a RelativeLayout throws ClassCastException here rather than a missing-view
      // error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      return new ChannelItemMainNav01Binding((RelativeLayout) rootView, astroTagView, avatar,
          genderAgeTagView, nickname, contentLayout, signature);
    }
    // Only reached via break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
