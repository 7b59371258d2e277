/*
 * Holds references to the views of a LinearLayout-rooted screen: a SmartRefreshLayout, a
 * CircleImageView, two TextViews, a RelativeLayout, ten ItemView rows and an included toolbar.
 * Inflation flows into bind, which looks up sixteen children by id in a fixed order. The included
 * toolbar is wrapped in its own CenterTitleToolbarBinding rather than stored as a plain view. The
 * first absent child stops binding and is named in the thrown exception, so a holder only exists
 * with every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainNav04Binding implements ViewBinding {
  /**
   * The same view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ItemView about;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ItemView follow;

  /**
   * Not a view but a nested holder wrapping the child with id fragment_actionbar_04. That child's
   * own views are reached through this holder's fields.
   */
  @NonNull
  public final CenterTitleToolbarBinding actionbar;

  @NonNull
  public final ItemView helpFeedback;

  /**
   * Found under id lay_01. Field names do not always follow their ids.
   */
  @NonNull
  public final RelativeLayout layout01;

  @NonNull
  public final ItemView memberCenter;

  @NonNull
  public final ItemView myDating;

  @NonNull
  public final ItemView myGift;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemView setting;

  @NonNull
  public final ItemView stickerStore;

  @NonNull
  public final ItemView userBeans;

  @NonNull
  public final TextView vipTag;

  @NonNull
  public final ItemView visitor;

  /**
   * Stores the references as given without checking them. Non-null fields depend on bind, which
   * calls this only after every lookup succeeded.
   */
  public FragmentMainNav04Binding(@NonNull LinearLayout rootLayout, @NonNull ItemView about,
      @NonNull CircleImageView avatarImg, @NonNull ItemView follow,
      @NonNull CenterTitleToolbarBinding actionbar, @NonNull ItemView helpFeedback,
      @NonNull RelativeLayout layout01, @NonNull ItemView memberCenter,
      @NonNull ItemView myDating, @NonNull ItemView myGift, @NonNull TextView nickname,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemView setting,
      @NonNull ItemView stickerStore, @NonNull ItemView userBeans, @NonNull TextView vipTag,
      @NonNull ItemView visitor) {
    this.rootLayout = rootLayout;
    this.about = about;
    this.avatarImg = avatarImg;
    this.follow = follow;
    this.actionbar = actionbar;
    this.helpFeedback = helpFeedback;
    this.layout01 = layout01;
    this.memberCenter = memberCenter;
    this.myDating = myDating;
    this.myGift = myGift;
    this.nickname = nickname;
    this.refreshLayout = refreshLayout;
    this.setting = setting;
    this.stickerStore = stickerStore;
    this.userBeans = userBeans;
    this.vipTag = vipTag;
    this.visitor = visitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMainNav04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNav04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching. Attaching
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.fragment_main_nav_04, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNav04Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Lookups run in the order written. If about is absent, nothing after it is tried, and the
    // message names about even when later ids are also missing.
    missingId: {
      id = R.id.about;
      ItemView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.follow;
      ItemView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // The include is first checked like any other child, so a missing include is reported under
      // fragment_actionbar_04.
      id = R.id.fragment_actionbar_04;
      View fragmentActionbar04 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActionbar04 == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any failure inside
      // CenterTitleToolbarBinding.bind escapes directly rather than through the message below. It
      // also runs before the remaining lookups.
      CenterTitleToolbarBinding actionbar = CenterTitleToolbarBinding.bind(fragmentActionbar04);

      id = R.id.help_feedback;
      ItemView helpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (helpFeedback == null) {
        break missingId;
      }

      id = R.id.lay_01;
      RelativeLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.member_center;
      ItemView memberCenter = ViewBindings.findChildViewById(rootView, id);
      if (memberCenter == null) {
        break missingId;
      }

      id = R.id.my_dating;
      ItemView myDating = ViewBindings.findChildViewById(rootView, id);
      if (myDating == null) {
        break missingId;
      }

      id = R.id.my_gift;
      ItemView myGift = ViewBindings.findChildViewById(rootView, id);
      if (myGift == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      ItemView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sticker_store;
      ItemView stickerStore = ViewBindings.findChildViewById(rootView, id);
      if (stickerStore == null) {
        break missingId;
      }

      id = R.id.user_beans;
      ItemView userBeans = ViewBindings.findChildViewById(rootView, id);
      if (userBeans == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.visitor;
      ItemView visitor = ViewBindings.findChildViewById(rootView, id);
      if (visitor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // follows after all lookups succeed.
      return new FragmentMainNav04Binding((LinearLayout) rootView, about, avatarImg, follow,
          actionbar, helpFeedback, layout01, memberCenter, myDating, myGift, nickname, refreshLayout,
          setting, stickerStore, userBeans, vipTag, visitor);
    }
    // Converts the id left by the failed check into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
