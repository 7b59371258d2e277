/*
 * Binds layout fragment_main_nav_01 under a LinearLayout root to a Toolbar, a TextView and a
 * ViewPager. Both inflate overloads build the tree and call bind. bind looks up the three children
 * in the order fragment_actionbar_01, toolbar_title, view_pager, and throws on the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

/**
 * Binding for fragment_main_nav_01.
 */
public final class FragmentMainNav01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.fragment_actionbar_01 and typed as the androidx Toolbar.
   */
  @NonNull
  public final Toolbar fragmentActionbar01;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given. bind is the path that checks each one exists.
   */
  public FragmentMainNav01Binding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fragmentActionbar01, @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentActionbar01 = fragmentActionbar01;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNav01Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNav01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the caller's flag controls attachment through addView. A true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_main_nav_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNav01Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id unchanged. If the toolbar and title resolve but
    // view_pager does not, id is R.id.view_pager at the throw.
    missingId: {
      id = R.id.fragment_actionbar_01;
      Toolbar fragmentActionbar01 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActionbar01 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentMainNav01Binding((LinearLayout) rootView, fragmentActionbar01,
          toolbarTitle, viewPager);
    }
    // Maps the id to its resource name, which ends in id/ followed by the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
