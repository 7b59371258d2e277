/*
 * Binds a FrameLayout-rooted item holding age, astro, gender, nickname, online and vip tag texts,
 * plus a CircleImageView avatar. The inflate overloads create it from item_main_nav_02_01 and pass
 * the root to bind. bind checks seven children in order and throws on the first missing one.
 * contentLayout is the root itself rather than a found child, so in a binding from bind it and
 * rootView are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belvinex.jiaoyou.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainNav02Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView astro;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView online;

  /**
   * The same object as rootView when built by bind. Unlike the other fields, it can never be
   * reported missing.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView vipTag;

  public MainNav02Binding(@NonNull FrameLayout rootView, @NonNull TextView age,
      @NonNull TextView astro, @NonNull CircleImageView avatar, @NonNull TextView gender,
      @NonNull TextView nickname, @NonNull TextView online, @NonNull FrameLayout contentLayout,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.age = age;
    this.astro = astro;
    this.avatar = avatar;
    this.gender = gender;
    this.nickname = nickname;
    this.online = online;
    this.contentLayout = contentLayout;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNav02Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNav02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below. attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_main_nav_02_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNav02Binding bind(@NonNull View rootView) {
    // Remembers the first missing view's id for the error message.
    int id;
    // The first null lookup sets id and exits the block. For example, a missing gender view is
    // reported even if online and vipTag are also absent, because those are never searched.
    missingId: {
      TextView age = ViewBindings.findChildViewById(rootView, R.id.age);
      if (age == null) {
        id = R.id.age;
        break missingId;
      }

      TextView astro = ViewBindings.findChildViewById(rootView, R.id.astro);
      if (astro == null) {
        id = R.id.astro;
        break missingId;
      }

      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      TextView gender = ViewBindings.findChildViewById(rootView, R.id.gender);
      if (gender == null) {
        id = R.id.gender;
        break missingId;
      }

      TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      TextView online = ViewBindings.findChildViewById(rootView, R.id.online);
      if (online == null) {
        id = R.id.online;
        break missingId;
      }

      // The root serves as contentLayout with no lookup. This cast throws ClassCastException if
      // the root is not a FrameLayout, before vipTag is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      TextView vipTag = ViewBindings.findChildViewById(rootView, R.id.vip_tag);
      if (vipTag == null) {
        id = R.id.vip_tag;
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new MainNav02Binding((FrameLayout) rootView, age, astro, avatar, gender, nickname,
          online, contentLayout, vipTag);
    }
    // Resolves the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
