/*
 * Binds the RelativeLayout root of R.layout.item_visitors to seven children: three TagViews, a
 * rounded avatar image and three TextViews. inflate turns the layout into views and passes the
 * root to bind. bind looks each child up in a fixed order and throws on the first missing one,
 * naming it. Callers get either a binding with all eight references set or an exception, never a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VisitorItemBinding implements ViewBinding {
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

  @NonNull
  public final TagView vipTagView;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView visitorsTime;

  /**
   * The parameter order differs from the field order: signature comes before vipTagView here.
   * nickname, signature and visitorsTime are all TextView, so a mix-up still compiles; bind passes
   * its arguments in this order.
   */
  public VisitorItemBinding(@NonNull RelativeLayout rootView, @NonNull TagView astroTagView,
      @NonNull RoundedImageView avatar, @NonNull TagView genderAgeTagView,
      @NonNull TextView nickname, @NonNull TextView signature, @NonNull TagView vipTagView,
      @NonNull TextView visitorsTime) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.signature = signature;
    this.vipTagView = vipTagView;
    this.visitorsTime = visitorsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root get no parent to produce layout
    // parameters, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent supply layout parameters for
    // the root even when the view is not attached.
    View root = inflater.inflate(R.layout.item_visitors, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.astro_tagview;
      // Each lookup searches only below rootView. A null result jumps past the return to the
      // exception, with id still set to the value for this lookup.
      TagView astroTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (vipTagview == null) {
        break missingId;
      }

      id = R.id.vistors_time;
      TextView visitorsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitorsTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all seven
      // lookups have succeeded.
      return new VisitorItemBinding((RelativeLayout) rootView, astroTagView, avatar,
          genderAgeTagview, nickname, signature, vipTagview, visitorsTime);
    }
    // If every child is present except the vip tag view, five lookups pass and the sixth fails. id
    // then equals R.id.vip_tagview, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
