/*
 * Binds a LinearLayout-rooted item holding astro, nickname, online time, signature and vip tag
 * texts, plus a RoundedImageView avatar, a TagView and a tag container. The inflate overloads
 * create it from item_main_nav_01_01 and pass it to bind. bind resolves eight children in order
 * and throws on the first missing one. contentLayout is not looked up: it is the root itself, so
 * in a binding made by bind it and rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;
import com.belvinex.jiaoyou.widget.rewrite.NoTouchEventTagContainerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainNav01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView astro;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * In a binding made by bind, this is the same object as rootView, so changes to it apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TagView genderTag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final TextView signature;

  @NonNull
  public final NoTouchEventTagContainerLayout tagGroup;

  @NonNull
  public final TextView vipTag;

  public MainNav01Binding(@NonNull LinearLayout rootView, @NonNull TextView astro,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout contentLayout,
      @NonNull TagView genderTag, @NonNull TextView nickname, @NonNull TextView onlineTime,
      @NonNull TextView signature, @NonNull NoTouchEventTagContainerLayout tagGroup,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.astro = astro;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.genderTag = genderTag;
    this.nickname = nickname;
    this.onlineTime = onlineTime;
    this.signature = signature;
    this.tagGroup = tagGroup;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNav01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNav01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is manual. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_main_nav_01_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNav01Binding bind(@NonNull View rootView) {
    // Remembers the first missing view's id for the error message.
    int id;
    // Lookups follow field order, and the first null one sets id and breaks. For example, if
    // nickname and signature are both missing, only nickname is reported.
    missingId: {
      TextView astro = ViewBindings.findChildViewById(rootView, R.id.astro);
      if (astro == null) {
        id = R.id.astro;
        break missingId;
      }

      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      // The root is reused as contentLayout with no lookup or null check. This cast throws
      // ClassCastException if the root is not a LinearLayout, before gender_tag is even searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TagView genderTag = ViewBindings.findChildViewById(rootView, R.id.gender_tag);
      if (genderTag == null) {
        id = R.id.gender_tag;
        break missingId;
      }

      TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      TextView onlineTime = ViewBindings.findChildViewById(rootView, R.id.online_time);
      if (onlineTime == null) {
        id = R.id.online_time;
        break missingId;
      }

      TextView signature = ViewBindings.findChildViewById(rootView, R.id.signature);
      if (signature == null) {
        id = R.id.signature;
        break missingId;
      }

      // The generic lookup is assigned to the declared type, so a tag_group view of another class
      // fails here with ClassCastException rather than with the missing-view error.
      NoTouchEventTagContainerLayout tagGroup = ViewBindings.findChildViewById(rootView, R.id.tag_group);
      if (tagGroup == null) {
        id = R.id.tag_group;
        break missingId;
      }

      TextView vipTag = ViewBindings.findChildViewById(rootView, R.id.vip_tag);
      if (vipTag == null) {
        id = R.id.vip_tag;
        break missingId;
      }

      return new MainNav01Binding((LinearLayout) rootView, astro, avatar, contentLayout, genderTag,
          nickname, onlineTime, signature, tagGroup, vipTag);
    }
    // getResourceName yields the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
