/*
 * Binds the views of activity_sms_captcha_request, a LinearLayout root, to four typed final
 * fields: a TextView, a LinearLayout, a FancyButton and an AppCompatEditText. inflate creates the
 * tree and passes its root to bind. bind looks up the children in a fixed order and builds the
 * binding only once all of them are found, so callers can use every field without null checks.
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

public final class SmsCaptchaRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView captchaTips;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final FancyButton nextButton;

  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * Stores the views unchecked; only bind ensures they came from the tree under rootView.
   */
  public SmsCaptchaRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView captchaTips,
      @NonNull LinearLayout inputLayout, @NonNull FancyButton nextButton,
      @NonNull AppCompatEditText phoneInput) {
    this.rootView = rootView;
    this.captchaTips = captchaTips;
    this.inputLayout = inputLayout;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCaptchaRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCaptchaRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only shapes the root's layout params, and the
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sms_captcha_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCaptchaRequestBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the code after the block knows which one failed.
    int id;
    // Any missing required view breaks out so its resource name can be reported.
    missingId: {
      id = R.id.captcha_tips;
      TextView captchaTips = ViewBindings.findChildViewById(rootView, id);
      if (captchaTips == null) {
        break missingId;
      }

      // Field names differ from the IDs here: input_lay fills inputLayout, next fills nextButton
      // and phone fills phoneInput.
      id = R.id.input_lay;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      FancyButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new SmsCaptchaRequestBinding((LinearLayout) rootView, captchaTips, inputLayout,
          nextButton, phoneInput);
    }
    // Only a break reaches this line, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
