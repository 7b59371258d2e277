/*
 * Binds activity_users_home, a FrameLayout root, to typed fields. These are five plain views,
 * three of them FancyButtons, plus two nested bindings for the layouts under the include and
 * include_shimmer IDs. bind walks the IDs in order, wraps each include view in its own binding
 * class as soon as it is found, and builds the instance only after every lookup has succeeded.
 * inflate creates the tree and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class UsersHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomToolBar;

  @NonNull
  public final FancyButton chatButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FancyButton followButton;

  /**
   * Holds the UserHomeBinding built from the view under R.id.include, not the view itself.
   */
  @NonNull
  public final UserHomeBinding includeUsers;

  /**
   * Holds the ShimmerCoverBinding built from the include_shimmer view.
   */
  @NonNull
  public final ShimmerCoverBinding includeShimmer;

  @NonNull
  public final FancyButton sendGiftButton;

  /**
   * Three parameters are FancyButtons, so swapping chatButton, followButton or sendGiftButton
   * would still compile; keep this order in step with the call at the end of bind.
   */
  public UsersHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomToolBar,
      @NonNull FancyButton chatButton, @NonNull RelativeLayout contentLayout,
      @NonNull FancyButton followButton, @NonNull UserHomeBinding includeUsers,
      @NonNull ShimmerCoverBinding includeShimmer, @NonNull FancyButton sendGiftButton) {
    this.rootView = rootView;
    this.bottomToolBar = bottomToolBar;
    this.chatButton = chatButton;
    this.contentLayout = contentLayout;
    this.followButton = followButton;
    this.includeUsers = includeUsers;
    this.includeShimmer = includeShimmer;
    this.sendGiftButton = sendGiftButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the parent only provides layout params, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_users_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the block can name the first ID that came back
    // null.
    int id;
    // Any missing required view breaks out so its resource name can be reported.
    missingId: {
      id = R.id.bottom_tool_bar;
      LinearLayout bottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBar == null) {
        break missingId;
      }

      id = R.id.chat;
      FancyButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.content_lay;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      FancyButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // The include is bound through UserHomeBinding. Its own bind can throw for views missing
      // inside the included layout.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      UserHomeBinding includeUsers = UserHomeBinding.bind(include);

      // Example: if chat, follow and include are all found but include_shimmer is not, id stays
      // R.id.include_shimmer, UserHomeBinding.bind has already run, and send_gift is never looked
      // up.
      id = R.id.include_shimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The trailing underscore keeps this binding apart from the includeShimmer View local above;
      // the constructor gets the binding.
      ShimmerCoverBinding includeShimmer_ = ShimmerCoverBinding.bind(includeShimmer);

      id = R.id.send_gift;
      FancyButton sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for a root of any other type.
      return new UsersHomeBinding((FrameLayout) rootView, bottomToolBar, chatButton, contentLayout,
          followButton, includeUsers, includeShimmer_, sendGiftButton);
    }
    // Only a break reaches here; an exception thrown by UserHomeBinding.bind or
    // ShimmerCoverBinding.bind leaves the method directly and skips this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
