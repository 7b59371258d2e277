/*
 * Holds the views of activity_chat under a RelativeLayout root: an included toolbar wrapped in its
 * own binding, a ChatToolbar, a RecyclerView, a SmartRefreshLayout, a FrameLayout and a plain
 * View. bind resolves these six IDs in order, creating the nested toolbar binding as soon as its
 * view is found, and gives up at the first missing ID by throwing with that ID's resource name.
 * inflate always routes through bind, so the same checks apply whether the layout is new or
 * already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;
import com.belvinex.library.chattoolbar.ChatToolbar;

public final class ChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final CenterTitleToolbarBinding actionbar;

  @NonNull
  public final ChatToolbar chatToolbar;

  @NonNull
  public final View heightView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout toolbarLay;

  /**
   * Argument order matches the order of the fields and of the lookups in bind; changing the layout
   * means updating all three together.
   */
  public ChatBinding(@NonNull RelativeLayout rootView, @NonNull CenterTitleToolbarBinding actionbar,
      @NonNull ChatToolbar chatToolbar, @NonNull View heightView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout toolbarLay) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.chatToolbar = chatToolbar;
    this.heightView = heightView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarLay = toolbarLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the optional addView below is the only place
    // the root joins a parent, and it fails on a null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives a single shared error path: any failed lookup breaks to it with id
    // already set to that lookup's ID.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Created before the remaining five IDs are checked, so this binding is discarded if any
      // later lookup fails.
      CenterTitleToolbarBinding binding_actionbar = CenterTitleToolbarBinding.bind(actionbar);

      id = R.id.chat_toolbar;
      ChatToolbar chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.height_view;
      View heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other IDs in this layout this one is camel-case, so it must be referenced
      // exactly as refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_lay;
      FrameLayout toolbarLay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLay == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ChatBinding((RelativeLayout) rootView, binding_actionbar, chatToolbar, heightView,
          recyclerView, refreshLayout, toolbarLay);
    }
    // getResourceName turns the stored integer into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
