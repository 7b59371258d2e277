/*
 * Binds the toolbar_actionbar_line layout, whose Toolbar root is exposed both as rootView and as
 * toolbar. The layout has no id-bearing children to resolve, so bind only rejects null and casts
 * the root. inflate creates the view without attaching it and adds it to the parent on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLineBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Toolbar rootView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  public ToolbarLineBinding(@androidx.annotation.NonNull Toolbar rootView, @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolbarLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent for layout params only; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_actionbar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToolbarLineBinding bind(@androidx.annotation.NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarLineBinding((Toolbar) rootView, toolbar);
  }
}
