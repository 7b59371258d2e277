/*
 * Binds a layout rooted at a CardView, finding its age, astro, gender and nickname TextViews, a
 * SquareToWidthImageView avatar and an inner FrameLayout by ID. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, then call bind. bind checks the six
 * IDs in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.SquareToWidthImageView;

public final class ChannelItemMainNav02Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView astro;

  @NonNull
  public final SquareToWidthImageView avatar;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView nickname;

  /**
   * A descendant found by the root_lay ID, distinct from the CardView root held in rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public ChannelItemMainNav02Binding(@NonNull CardView rootView, @NonNull TextView age,
      @NonNull TextView astro, @NonNull SquareToWidthImageView avatar, @NonNull TextView gender,
      @NonNull TextView nickname, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.age = age;
    this.astro = astro;
    this.avatar = avatar;
    this.gender = gender;
    this.nickname = nickname;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemMainNav02Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the card is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemMainNav02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.channel_item_main_nav_02_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemMainNav02Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The six lookups run in the order the fields are declared; the first null result leaves its
      // ID in id and jumps past the return.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.astro;
      TextView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.avatar;
      SquareToWidthImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.root_lay;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast fails with ClassCastException if the
      // layout root is not a CardView.
      return new ChannelItemMainNav02Binding((CardView) rootView, age, astro, avatar, gender,
          nickname, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
