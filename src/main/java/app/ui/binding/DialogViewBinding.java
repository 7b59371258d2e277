/*
 * Binds a layout rooted at a RelativeLayout to its FancyButton, content TextView and title
 * TextView, found by ID in that order. inflate adds the root to a parent only on request, and bind
 * throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FancyButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public DialogViewBinding(@NonNull RelativeLayout rootView, @NonNull FancyButton button,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_view_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.button;
      FancyButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This ID constant comes from another module's R class. The lookup uses only its integer
      // value and searches this root's descendants.
      id = com.mobile.auth.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Same for title: if both content and title are absent, the message names content, as it is
      // checked first.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogViewBinding((RelativeLayout) rootView, button, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
