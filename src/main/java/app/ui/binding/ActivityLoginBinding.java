/*
 * Typed access to the login screen: the phone field, the next button, the loading spinner, the
 * content panel and the phone-auth link, plus bindings for the two included sub-layouts. inflate
 * builds activity_login and passes its root to bind. bind looks up each child in a fixed order and
 * fails on the first one that is absent. getRoot returns the top LinearLayout.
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

import com.github.ybq.android.spinkit.SpinKitView;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for activity_login; the agreement and third-party login includes have their own bindings.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by AgreementPrivacyPolicyBinding.bind on the included view, so that binding's own
   * children are already resolved by the time this one exists.
   */
  @NonNull
  public final AgreementPrivacyPolicyBinding includeAgreement;

  @NonNull
  public final ThirdLoginBinding includeThirdAccount;

  @NonNull
  public final SpinKitView loadingAnimationView;

  @NonNull
  public final LinearLayout loginContentLay;

  @NonNull
  public final FancyButton next;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneAuthLogin;

  public ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementPrivacyPolicyBinding includeAgreement,
      @NonNull ThirdLoginBinding includeThirdAccount, @NonNull SpinKitView loadingAnimationView,
      @NonNull LinearLayout loginContentLay, @NonNull FancyButton next,
      @NonNull AppCompatEditText phone, @NonNull TextView phoneAuthLogin) {
    this.rootView = rootView;
    this.includeAgreement = includeAgreement;
    this.includeThirdAccount = includeThirdAccount;
    this.loadingAnimationView = loadingAnimationView;
    this.loginContentLay = loginContentLay;
    this.next = next;
    this.phone = phone;
    this.phoneAuthLogin = phoneAuthLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true, the root is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. id is set before each one, so a break leaves it on the view
      // that was missing.
      id = R.id.include_agreement;
      View includeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (includeAgreement == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. If its own layout lacks a child, that
      // binding's bind throws before any later view here is checked.
      AgreementPrivacyPolicyBinding binding_includeAgreement = AgreementPrivacyPolicyBinding.bind(includeAgreement);

      id = R.id.include_third_account;
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeThirdAccount == null) {
        break missingId;
      }
      ThirdLoginBinding binding_includeThirdAccount = ThirdLoginBinding.bind(includeThirdAccount);

      id = R.id.loading_animation_view;
      SpinKitView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.login_content_lay;
      LinearLayout loginContentLay = ViewBindings.findChildViewById(rootView, id);
      if (loginContentLay == null) {
        break missingId;
      }

      id = R.id.next;
      FancyButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_auth_login;
      TextView phoneAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type makes it
      // throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_includeAgreement,
          binding_includeThirdAccount, loadingAnimationView, loginContentLay, next, phone,
          phoneAuthLogin);
    }
    // Reached only by a break. For example, a layout without next ends here with id holding
    // R.id.next, and that id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
