/*
 * Wraps a LinearLayout-rooted layout with a description TextView, an icon ImageView and a title
 * TextView. bind checks them in the order desc, icon, title, and throws naming the first one
 * absent. The icon and title ids come from the androidx.media R class rather than the app's own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class ItemMemberPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found under id desc.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ItemMemberPrivilegeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPrivilegeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This id is read from androidx.media.R, so the lookup matches only if the layout's icon
      // view carries that same id value. Changing one without the other makes bind throw.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Also read from androidx.media.R, with the same need for the layout's id to match.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMemberPrivilegeBinding((LinearLayout) rootView, description, icon, title);
    }
    // Names whichever of desc, icon or title failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
