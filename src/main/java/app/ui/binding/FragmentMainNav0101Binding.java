/*
 * Binds layout fragment_main_nav_01_01, rooted in a FrameLayout, to a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a SpinKitView. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the four children by id in a fixed order. The first miss
 * ends the lookups and raises an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_main_nav_01_01.
 */
public final class FragmentMainNav0101Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.refreshLayout, which is written in camel case, not with underscores.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Assigns the fields directly with no validation. Only bind rejects a missing view.
   */
  public FragmentMainNav0101Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLay,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNav0101Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets only its own XML layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNav0101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_main_nav_01_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNav0101Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. For example, if content_lay
    // is absent, the break happens before recycler_view is searched, and id names content_lay.
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new FragmentMainNav0101Binding((FrameLayout) rootView, contentLay, recyclerView,
          refreshLayout, spinKit);
    }
    // Turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
