/*
 * Gives typed access to the common_user_home layout: a collapsing app bar with toolbar, a tab
 * indicator, a ViewPager and a TagView. The user info section is an included layout that gets its
 * own HomeUserInfoBinding. inflate always ends in bind, which walks the ids in order and builds
 * the nested binding on the way. The first missing view stops everything with an exception.
 * Callers reach the include's views through userInfo rather than through fields of this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for common_user_home; the user info include is bound to HomeUserInfoBinding.
 */
public final class UserHomeBinding implements ViewBinding {
  /**
   * Layout root, cast to CoordinatorLayout in bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TagView pictureNum;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * A separate binding built over the include's own root view, not a plain View reference.
   */
  @NonNull
  public final HomeUserInfoBinding userInfo;

  @NonNull
  public final ViewPager viewPager;

  public UserHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar actionbar,
      @NonNull AppBarLayout appBar, @NonNull MagicIndicator magicIndicator,
      @NonNull TagView pictureNum, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull HomeUserInfoBinding userInfo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appBar = appBar;
    this.magicIndicator = magicIndicator;
    this.pictureNum = pictureNum;
    this.toolbarLayout = toolbarLayout;
    this.userInfo = userInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater, so root is the new layout and not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below names the view that was not found.
    // The checks run in the order the fields are declared.
    missingId: {
      id = R.id.actionbar;
      Toolbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.picture_num;
      TagView pictureNum = ViewBindings.findChildViewById(rootView, id);
      if (pictureNum == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The include is found by the id given on the include tag. Its root view is then handed to
      // the nested binding.
      id = R.id.include_users_info;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // Runs before view_pager is checked, so anything HomeUserInfoBinding.bind throws propagates
      // from here first.
      HomeUserInfoBinding binding_userInfo = HomeUserInfoBinding.bind(userInfo);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven lookups succeeded. A root that is not a CoordinatorLayout makes this cast throw.
      return new UserHomeBinding((CoordinatorLayout) rootView, actionbar, appBar, magicIndicator,
          pictureNum, toolbarLayout, binding_userInfo, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
