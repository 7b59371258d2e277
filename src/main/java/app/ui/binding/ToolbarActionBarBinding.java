/*
 * Binds the toolbar_actionbar layout, whose root is the Toolbar itself, so rootView and toolbar
 * hold the same object. inflate builds the layout without attaching it, adds it to a parent when
 * asked, then bind performs only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ToolbarActionBarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Toolbar rootView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  public ToolbarActionBarBinding(@androidx.annotation.NonNull Toolbar rootView, @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarActionBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolbarActionBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The addView call below does the attaching rather than the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToolbarActionBarBinding bind(@androidx.annotation.NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast is unchecked: a root that is not an androidx Toolbar fails with ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarActionBarBinding((Toolbar) rootView, toolbar);
  }
}
