/*
 * Binds a LinearLayout-rooted item whose only child field is a recall text. Inflation goes through
 * bind, which requires that one view and throws when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belvinex.jiaoyou.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImessageNotSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recall;

  public ImessageNotSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView recall) {
    this.rootView = rootView;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImessageNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImessageNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens manually below. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_imessage_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageNotSupportBinding bind(@NonNull View rootView) {
    // With one required view, no labelled block is needed: a null lookup throws straight away,
    // naming the recall id's resource.
    TextView recall = ViewBindings.findChildViewById(rootView, R.id.recall);
    if (recall == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recall);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ImessageNotSupportBinding((LinearLayout) rootView, recall);
  }
}
