/*
 * Exposes the button, icon and info text of activity_account_phone_bind_status as final fields
 * under a LinearLayout root. Callers get an instance from inflate, which inflates that layout and
 * then calls bind, or from bind directly on a view they already hold; bind checks all three IDs
 * and returns only when each one is found.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class AccountPhoneBindStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FancyButton bindPhoneBtn;

  @NonNull
  public final ImageView bindPhoneIcon;

  @NonNull
  public final TextView bindPhoneInfo;

  /**
   * No checks are made here; passing views from another layout compiles and runs, so bind is the
   * intended way in.
   */
  public AccountPhoneBindStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton bindPhoneBtn, @NonNull ImageView bindPhoneIcon,
      @NonNull TextView bindPhoneInfo) {
    this.rootView = rootView;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneIcon = bindPhoneIcon;
    this.bindPhoneInfo = bindPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it gains the root as a child only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_phone_bind_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPhoneBindStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which ID is reported: with both bind_phone_icon and bind_phone_info
    // absent, the break happens at bind_phone_icon and only that name reaches the message.
    missingId: {
      id = R.id.bind_phone_btn;
      FancyButton bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_icon;
      ImageView bindPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneIcon == null) {
        break missingId;
      }

      id = R.id.bind_phone_info;
      TextView bindPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInfo == null) {
        break missingId;
      }

      return new AccountPhoneBindStatusBinding((LinearLayout) rootView, bindPhoneBtn,
          bindPhoneIcon, bindPhoneInfo);
    }
    // Reached only after a break, when id still holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
