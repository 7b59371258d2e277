/*
 * Binds a toolbar layout whose root is itself a Toolbar holding a single required title text view.
 * inflate creates the layout and hands it to bind. bind casts the root and looks up the title,
 * throwing if the title id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class CenterTitleToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar container;

  @NonNull
  public final TextView title;

  public CenterTitleToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterTitleToolbarBinding bind(@NonNull View rootView) {
    // container is the root cast to Toolbar, so container and rootView are the same object. A root
    // that is not a Toolbar fails here with ClassCastException before any lookup.
    Toolbar container = (Toolbar) rootView;
    int id;
    missingId: {
      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CenterTitleToolbarBinding((Toolbar) rootView, container, title);
    }
    // Only the title lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
