/*
 * Maps activity_sms_captcha_submit, rooted at a LinearLayout, onto six typed view fields: two
 * LinearLayouts, three TextViews and a VerificationCodeEditText. The flow runs from inflate to
 * bind on the new root, then to the constructor. bind checks each child in order and stops at the
 * first one that is absent, reporting it by name. A returned binding therefore holds non-null
 * views, all found under the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.vcedittext.VerificationCodeEditText;

public final class SmsCaptchaSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final LinearLayout notGetCodeLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView renewSend;

  @NonNull
  public final VerificationCodeEditText smsCode;

  /**
   * Assigns each view unchanged. Keep the parameter order in step with the constructor call at the
   * end of bind: several parameters share a type, so a swap would still compile.
   */
  public SmsCaptchaSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView countdown,
      @NonNull LinearLayout countdownLayout, @NonNull LinearLayout notGetCodeLayout,
      @NonNull TextView phoneNumber, @NonNull TextView renewSend,
      @NonNull VerificationCodeEditText smsCode) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.countdownLayout = countdownLayout;
    this.notGetCodeLayout = notGetCodeLayout;
    this.phoneNumber = phoneNumber;
    this.renewSend = renewSend;
    this.smsCode = smsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCaptchaSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCaptchaSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; attaching is done below by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sms_captcha_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCaptchaSubmitBinding bind(@NonNull View rootView) {
    // Example: with countdown and countdown_lay present and noget_code absent, id ends as
    // R.id.noget_code and the block is left; the phone_number, renew_send and sms_code lookups are
    // skipped.
    int id;
    // Any missing required view breaks out so its resource name can be reported.
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdown_lay;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      // The field names do not match the IDs: noget_code is stored as notGetCodeLayout and
      // countdown_lay as countdownLayout.
      id = R.id.noget_code;
      LinearLayout notGetCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notGetCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.renew_send;
      TextView renewSend = ViewBindings.findChildViewById(rootView, id);
      if (renewSend == null) {
        break missingId;
      }

      id = R.id.sms_code;
      VerificationCodeEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new SmsCaptchaSubmitBinding((LinearLayout) rootView, countdown, countdownLayout,
          notGetCodeLayout, phoneNumber, renewSend, smsCode);
    }
    // The id here is the one whose lookup returned null; its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
