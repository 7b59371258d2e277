/*
 * Gives typed, non-null handles to the bottom navigation bar, divider and view pager of the
 * channel_activity_main layout under a RelativeLayout root. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up the three IDs in order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.NoSlideViewPager;

public final class ChannelMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final NoSlideViewPager viewPager;

  public ChannelMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View divider,
      @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container supplies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the call returns the layout's own
    // root. With true the inflater would return parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.channel_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMainBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block past the return. For example, if divider is absent,
    // id still holds R.id.divider, viewPager is never searched, and the error names divider.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ChannelMainBinding((RelativeLayout) rootView, bottomNavigation, divider,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
