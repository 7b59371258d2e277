/*
 * Holds typed references to the four views of activity_account_bind_status, a FancyButton, an
 * ImageView and two TextViews, under a LinearLayout root. inflate creates the layout and hands its
 * root to bind, which looks up each view by ID in order and fails with a NullPointerException
 * naming the first ID it cannot find.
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

public final class AccountBindStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FancyButton bindBtn;

  @NonNull
  public final ImageView bindIcon;

  @NonNull
  public final TextView tips01;

  @NonNull
  public final TextView tips02;

  public AccountBindStatusBinding(@NonNull LinearLayout rootView, @NonNull FancyButton bindBtn,
      @NonNull ImageView bindIcon, @NonNull TextView tips01, @NonNull TextView tips02) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindIcon = bindIcon;
    this.tips01 = tips01;
    this.tips02 = tips02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere and its layout params come from the inflater's
    // defaults rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added
    // explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_bind_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A successful run returns from inside this block, so the code after it runs only when a break
    // has jumped out for a missing view.
    missingId: {
      id = R.id.bind_btn;
      FancyButton bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_icon;
      ImageView bindIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindIcon == null) {
        break missingId;
      }

      id = R.id.tips_01;
      TextView tips01 = ViewBindings.findChildViewById(rootView, id);
      if (tips01 == null) {
        break missingId;
      }

      id = R.id.tips_02;
      TextView tips02 = ViewBindings.findChildViewById(rootView, id);
      if (tips02 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AccountBindStatusBinding((LinearLayout) rootView, bindBtn, bindIcon, tips01,
          tips02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
