/*
 * Typed access to the change-password screen: the password field and the ok button, looked up by
 * bind and stored as final fields, with getRoot returning the top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for activity_modify_password.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is named okButton while its view id is ok; bind maps R.id.ok onto it.
   */
  @NonNull
  public final FancyButton okButton;

  @NonNull
  public final AppCompatEditText password;

  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton okButton, @NonNull AppCompatEditText password) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Setting attachToParent to true adds
    // the root to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so leaving the block leaves it on the first missing
      // view; ok is checked before password.
      id = R.id.ok;
      FancyButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, okButton, password);
    }
    // Any missing view ends here: the name of the id left by the break becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
