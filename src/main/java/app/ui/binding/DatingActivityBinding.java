/*
 * Typed access to the views of activity_my_dating: a MagicIndicator and a ViewPager under the root
 * LinearLayout. bind resolves both by id, the constructor stores them, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_my_dating.
 */
public final class DatingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public DatingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root is what bind sees. Setting attachToParent to
    // true adds the root to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // magic_indicator is checked before view_pager, so when both are absent the error names
      // magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast needs a LinearLayout at the top of
      // the layout, or it throws ClassCastException.
      return new DatingActivityBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // Resolves the id left by the break to its resource name for the NullPointerException message,
    // for example the name of view_pager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
