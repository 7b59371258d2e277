/*
 * Wraps the view tree of R.layout.dialog_view_19 and holds typed references to its LinearLayout
 * root and five child views. Both inflate overloads end in bind. bind looks each child up by id in
 * a fixed order and either returns a binding with every field set or throws, naming the first id
 * it could not find.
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

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogViewBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FancyButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notAgreeExit;

  @NonNull
  public final TextView title;

  /**
   * content, notAgreeExit and title are all TextView, so passing them in the wrong order still
   * compiles; bind passes them in exactly this order.
   */
  public DialogViewBinding2(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull FancyButton button, @NonNull TextView content, @NonNull TextView notAgreeExit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.content = content;
    this.notAgreeExit = notAgreeExit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout parameters for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_view_19, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      FancyButton button = (FancyButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This id is read from another package's R class, so the lookup only succeeds if that
      // constant equals the id used in the layout.
      id = com.mobile.auth.R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_agree_exit;
      TextView notAgreeExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAgreeExit == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogViewBinding2((LinearLayout) rootView, background, button, content,
          notAgreeExit, title);
    }
    // Reached only through a break. If the button lookup returned null, id still holds R.id.button
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
