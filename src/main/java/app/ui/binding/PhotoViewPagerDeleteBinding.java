/*
 * Holds typed references to the toolbar, its title text and the HackyViewPager of the
 * activity_photo_view_pager_delete layout, all under a FrameLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves the three children in the order actionbar,
 * toolbar_title, view_pager and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.HackyViewPager;
import com.belvinex.jiaoyou.R;

public final class PhotoViewPagerDeleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar actionbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final HackyViewPager viewPager;

  public PhotoViewPagerDeleteBinding(@NonNull FrameLayout rootView, @NonNull Toolbar actionbar,
      @NonNull TextView toolbarTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewPagerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewPagerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_view_pager_delete, parent, false);
    // The root was inflated detached, so it is added here only when asked; a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewPagerDeleteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if actionbar and toolbar_title resolve
      // but view_pager does not, id still holds R.id.view_pager and the message ends in
      // id/view_pager.
      id = R.id.actionbar;
      Toolbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PhotoViewPagerDeleteBinding((FrameLayout) rootView, actionbar, toolbarTitle,
          viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the exception text
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
