/*
 * Holds typed references to the views of the fragment_main_nav_03 layout. Callers either inflate
 * the layout through an inflate overload or pass an already inflated root to bind, and both routes
 * end in bind. bind looks up each required child by id and fails fast on the first one that is
 * absent. The constructor only stores what it is given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

/**
 * Binding for fragment_main_nav_03.
 */
public final class FragmentMainNavBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar fragmentActionbar03;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final LinearLayout openNoticeLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentMainNavBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fragmentActionbar03, @NonNull ImageView noticeClose,
      @NonNull LinearLayout openNoticeLay, @NonNull RecyclerView recyclerView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fragmentActionbar03 = fragmentActionbar03;
    this.noticeClose = noticeClose;
    this.openNoticeLay = openNoticeLay;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false so it returns the inflated root rather than the parent, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_nav_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves the block with the id of the missing
    // view for the exception message. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.fragment_actionbar_03;
      Toolbar fragmentActionbar03 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActionbar03 == null) {
        break missingId;
      }

      id = R.id.notice_close;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.open_notice_lay;
      LinearLayout openNoticeLay = ViewBindings.findChildViewById(rootView, id);
      if (openNoticeLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or this cast
      // throws.
      return new FragmentMainNavBinding((LinearLayout) rootView, fragmentActionbar03, noticeClose,
          openNoticeLay, recyclerView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
