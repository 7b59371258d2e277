/*
 * Wraps the view_mobile_auth layout so callers can reach its root RelativeLayout and the included
 * third-account section without repeated lookups. Either inflate overload inflates the layout
 * without attaching it, adds it to a parent when asked, then hands the root to bind. bind looks up
 * include_third_account, passes it to ThirdLoginBinding.bind and builds the instance, or throws
 * with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvinex.jiaoyou.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileAuthBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ThirdLoginBinding thirdAccount;

  public MobileAuthBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ThirdLoginBinding thirdAccount) {
    this.rootView = rootView;
    this.thirdAccount = thirdAccount;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MobileAuthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MobileAuthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; the addView
    // below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MobileAuthBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, R.id.include_third_account);
      if (includeThirdAccount == null) {
        id = R.id.include_third_account;
        break missingId;
      }
      ThirdLoginBinding thirdAccount = ThirdLoginBinding.bind(includeThirdAccount);

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException.
      return new MobileAuthBinding((RelativeLayout) rootView, thirdAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
