/*
 * Binds a LinearLayout-rooted item holding an icon image and a name text. The inflate overloads
 * create the view from the item_job_category layout and pass it to bind. bind checks both children
 * in order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JobCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Its id comes from the androidx.media R class imported above. The layout and the name id use
   * the app's R, spelled out in full.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public JobCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written out in full because the plain R in this file is androidx.media.R.
    View root = inflater.inflate(com.belvinex.jiaoyou.R.layout.item_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCategoryItemBinding bind(@NonNull View rootView) {
    // Remembers the first missing view's id for the error message.
    int id;
    // icon is checked before name, so when both are missing the message names only the icon id.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, com.belvinex.jiaoyou.R.id.name);
      if (name == null) {
        id = com.belvinex.jiaoyou.R.id.name;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new JobCategoryItemBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
