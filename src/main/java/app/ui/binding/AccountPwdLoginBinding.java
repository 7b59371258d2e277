/*
 * Gives typed access to the views of activity_account_pwd_login: two TextViews, a FancyButton and
 * an AppCompatEditText under a LinearLayout root. inflate inflates the layout, optionally attaches
 * it to a parent, then calls bind, which resolves every ID and either returns a complete instance
 * or throws naming the ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class AccountPwdLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.foget_pwd, so the field name and the layout ID differ; searching the
   * layout for this view needs the ID as spelled in bind.
   */
  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final FancyButton login;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView phoneNumber;

  public AccountPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPwd,
      @NonNull FancyButton login, @NonNull AppCompatEditText password,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.forgetPwd = forgetPwd;
    this.login = login;
    this.password = password;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot() to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects;
    // attaching first would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_account_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPwdLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in the order forget-password, login, password, phone number; a missing
    // password field stops the search before phone_number is looked up.
    missingId: {
      id = R.id.foget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.login;
      FancyButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new AccountPwdLoginBinding((LinearLayout) rootView, forgetPwd, login, password,
          phoneNumber);
    }
    // The thrown NullPointerException carries the resource name, such as the package-qualified
    // form of R.id.login, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
