/*
 * Inflates a main navigation list item and keeps typed references to its CardView root and four
 * children: an avatar, a nickname text, a picture and a signature text. inflate builds the tree
 * and delegates to bind. bind finds the four children by id in order and throws naming the first
 * one missing; otherwise it constructs the binding with the root cast to CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainNavItemBinding implements ViewBinding {
  /**
   * The object getRoot returns; if the layout's root is not a CardView, bind fails on the cast
   * with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView signature;

  public MainNavItemBinding(@NonNull CardView rootView, @NonNull CircleImageView avatar,
      @NonNull TextView nickname, @NonNull ImageView picture, @NonNull TextView signature) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.picture = picture;
    this.signature = signature;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the item is not attached and its root's layout_ attributes are not applied
   * against a container.
   */
  @NonNull
  public static MainNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself; attaching, when requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_nav_02_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If nickname is missing, the break leaves id at R.id.nickname and picture and signature are
    // never looked up.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      return new MainNavItemBinding((CardView) rootView, avatar, nickname, picture, signature);
    }
    // Maps the stored id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
