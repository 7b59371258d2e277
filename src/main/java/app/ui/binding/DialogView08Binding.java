/*
 * Binds layout dialog_view_08 to typed fields: a tips TextView, a FancyButton, a RecyclerView, and
 * the root itself exposed a second time as container. inflate creates the view tree and passes it
 * to bind. bind resolves the three children by id and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for dialog_view_08, the coin top-up sheet; container is the root.
 */
public final class DialogView08Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinBalanceTips;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FancyButton pay;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogView08Binding(@NonNull LinearLayout rootView, @NonNull TextView coinBalanceTips,
      @NonNull LinearLayout container, @NonNull FancyButton pay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coinBalanceTips = coinBalanceTips;
    this.container = container;
    this.pay = pay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogView08Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogView08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the caller's flag decide attachment through addView
    // below. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_view_08, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogView08Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order coin_balance_tips, pay, recycler_view. id is set before each one,
    // so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.coin_balance_tips;
      TextView coinBalanceTips = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTips == null) {
        break missingId;
      }

      // Needs no lookup because it is the root cast to LinearLayout, so container can never be the
      // view reported missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pay;
      FancyButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogView08Binding((LinearLayout) rootView, coinBalanceTips, container, pay,
          recyclerView);
    }
    // Builds the message from the resource name. If only pay is absent, the name ends in id/pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
