/*
 * Binds the toolbar_actionbar_center_title_line layout: a Toolbar root that also serves as toolbar
 * and holds a required TextView with id toolbar_title, exposed as title. inflate creates the
 * layout, attaches it when asked and passes it to bind. bind throws with the resource name if
 * toolbar_title is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belvinex.jiaoyou.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCenterTitleLineBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Toolbar rootView;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come toolbar first, then title, which differs from the field order; because the
   * two types differ, a swapped call does not compile.
   */
  public ToolbarCenterTitleLineBinding(@androidx.annotation.NonNull Toolbar rootView,
      @androidx.annotation.NonNull Toolbar toolbar, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarCenterTitleLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolbarCenterTitleLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_actionbar_center_title_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToolbarCenterTitleLineBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      // The cast runs before the title lookup, so a non-Toolbar root fails with ClassCastException
      // before any missing-view check.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarCenterTitleLineBinding((Toolbar) rootView, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
