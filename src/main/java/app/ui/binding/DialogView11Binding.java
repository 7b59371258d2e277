/*
 * Binds the views of layout dialog_view_11 under a LinearLayout root: an avatar, a buy button, a
 * nickname TextView, a RecyclerView, an inner layout, and the root again as container. Both
 * inflate overloads end in bind. bind fills every field once and throws on the first id it cannot
 * resolve, so a binding it returns holds no null views.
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

import de.hdodenhof.circleimageview.CircleImageView;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for dialog_view_11, the membership sheet; container is the root.
 */
public final class DialogView11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FancyButton buy;

  /**
   * Refers to the root view itself, as assigned in bind, so it is never looked up separately.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout memberCenterLay;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the fields as given with no validation. Only bind checks that each view exists.
   */
  public DialogView11Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FancyButton buy, @NonNull LinearLayout container,
      @NonNull LinearLayout memberCenterLay, @NonNull TextView nickname,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buy = buy;
    this.container = container;
    this.memberCenterLay = memberCenterLay;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogView11Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params come from its own XML
    // only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogView11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, is used only to generate layout params here. Attaching is left to
    // the addView call, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogView11Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call. id keeps the last searched
    // value, so it names the missing view.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy;
      FancyButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by an id search. This view therefore does not take
      // part in the missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.member_center_lay;
      LinearLayout memberCenterLay = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterLay == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new DialogView11Binding((LinearLayout) rootView, avatar, buy, container,
          memberCenterLay, nickname, recyclerView);
    }
    // Maps the id to its resource name. For instance, if avatar and buy resolve but
    // member_center_lay does not, the message ends in id/member_center_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
