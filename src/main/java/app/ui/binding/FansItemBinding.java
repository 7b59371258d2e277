/*
 * Inflates the fans list item layout and holds typed references to its RelativeLayout root and
 * eight child views found by id. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each child in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. When all are found it passes the nine views to the
 * constructor. Callers then reach the views through the public final fields, which never change
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FansItemBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the inflated view to RelativeLayout, so a layout
   * whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TagView astroTagView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FancyButton followButton;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TagView vipTagView;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one was found.
   */
  public FansItemBinding(@NonNull RelativeLayout rootView, @NonNull TagView astroTagView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout contentLayout,
      @NonNull FancyButton followButton, @NonNull TagView genderAgeTagView,
      @NonNull TextView nickname, @NonNull TextView signature, @NonNull TagView vipTagView) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.followButton = followButton;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.signature = signature;
    this.vipTagView = vipTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root itself rather than
    // the parent; a given parent still lets its LayoutParams be built for the root.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // looking for. For example, if astro_tagview and avatar are found but content_lay is not,
    // follow_btn and the later lookups never run and the message names content_lay.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagView = ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      FancyButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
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

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagView = ViewBindings.findChildViewById(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the result is
      // set.
      return new FansItemBinding((RelativeLayout) rootView, astroTagView, avatar, contentLayout,
          followButton, genderAgeTagView, nickname, signature, vipTagView);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so the error names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
