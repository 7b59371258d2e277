/*
 * Holds typed references to the views of the view_secverify_login layout: a close image, a logo, a
 * slogan, a phone text with its phone_lay container, a FancyButton login, an other-account text
 * and the included third-account section. The inflate overloads create the layout and pass the
 * root to bind. bind resolves each required view in a fixed order, stops at the first one that is
 * absent and throws with its resource name. Only when every view is found does it build the
 * binding around the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecVerifyLoginBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView close;

  @androidx.annotation.NonNull
  public final ThirdLoginBinding thirdAccount;

  @androidx.annotation.NonNull
  public final FancyButton login;

  @androidx.annotation.NonNull
  public final ImageView logo;

  @androidx.annotation.NonNull
  public final TextView otherAccount;

  @androidx.annotation.NonNull
  public final TextView phone;

  @androidx.annotation.NonNull
  public final RelativeLayout phoneLay;

  @androidx.annotation.NonNull
  public final TextView slogan;

  public SecVerifyLoginBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull ThirdLoginBinding thirdAccount,
      @androidx.annotation.NonNull FancyButton login, @androidx.annotation.NonNull ImageView logo,
      @androidx.annotation.NonNull TextView otherAccount, @androidx.annotation.NonNull TextView phone,
      @androidx.annotation.NonNull RelativeLayout phoneLay, @androidx.annotation.NonNull TextView slogan) {
    this.rootView = rootView;
    this.close = close;
    this.thirdAccount = thirdAccount;
    this.login = login;
    this.logo = logo;
    this.otherAccount = otherAccount;
    this.phone = phone;
    this.phoneLay = phoneLay;
    this.slogan = slogan;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SecVerifyLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SecVerifyLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the layout params come from that
    // parent; the optional addView then attaches the view, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_secverify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SecVerifyLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched. The
      // order close, include_third_account, login, logo, other_account, phone, phone_lay, slogan
      // decides which name the exception reports: if both logo and phone are absent, the message
      // names logo.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.include_third_account;
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, R.id.include_third_account);
      if (includeThirdAccount == null) {
        break missingId;
      }
      // The included section is bound as soon as it is found, before login and the later views are
      // checked, so ThirdLoginBinding.bind runs even when a later view turns out to be missing.
      ThirdLoginBinding thirdAccount = ThirdLoginBinding.bind(includeThirdAccount);

      id = R.id.login;
      FancyButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.other_account;
      TextView otherAccount = ViewBindings.findChildViewById(rootView, id);
      if (otherAccount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_lay;
      RelativeLayout phoneLay = ViewBindings.findChildViewById(rootView, id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to LinearLayout without a
      // check, so a root of any other type fails with ClassCastException.
      return new SecVerifyLoginBinding((LinearLayout) rootView, close, thirdAccount, login, logo,
          otherAccount, phone, phoneLay, slogan);
    }
    // getResourceName turns the numeric id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
