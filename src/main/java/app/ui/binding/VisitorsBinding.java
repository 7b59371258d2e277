/*
 * Binds the activity_visitors layout and exposes its LinearLayout root and eight child views: a
 * FancyButton, two text views, content and non-VIP containers, a RecyclerView, a
 * SmartRefreshLayout and a SpinKitView. inflate produces the tree and delegates to bind, which
 * checks each id in declaration order and returns a binding only once all eight are present. A
 * missing id ends bind with a NullPointerException whose message carries that id's resource name.
 * So a layout edit that drops or renames one of these views fails when the binding is first built,
 * not at a later use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class VisitorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FancyButton buyMember;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TextView greetUserName;

  @NonNull
  public final RelativeLayout notVipLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView visitorsNum;

  public VisitorsBinding(@NonNull LinearLayout rootView, @NonNull FancyButton buyMember,
      @NonNull LinearLayout contentLay, @NonNull TextView greetUserName,
      @NonNull RelativeLayout notVipLay, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SpinKitView spinKit,
      @NonNull TextView visitorsNum) {
    this.rootView = rootView;
    this.buyMember = buyMember;
    this.contentLay = contentLay;
    this.greetUserName = greetUserName;
    this.notVipLay = notVipLay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spinKit = spinKit;
    this.visitorsNum = visitorsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout params, so the
    // root's layout attributes from XML are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buy_member;
      FancyButton buyMember = ViewBindings.findChildViewById(rootView, id);
      if (buyMember == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. If buy_member and
      // content_lay exist but greet_user_name does not, bind stops here with id equal to
      // R.id.greet_user_name and never checks the later five.
      id = R.id.greet_user_name;
      TextView greetUserName = ViewBindings.findChildViewById(rootView, id);
      if (greetUserName == null) {
        break missingId;
      }

      id = R.id.not_vip_lay;
      RelativeLayout notVipLay = ViewBindings.findChildViewById(rootView, id);
      if (notVipLay == null) {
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

      id = R.id.visitors_num;
      TextView visitorsNum = ViewBindings.findChildViewById(rootView, id);
      if (visitorsNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the declared return type of getRoot.
      return new VisitorsBinding((LinearLayout) rootView, buyMember, contentLay, greetUserName,
          notVipLay, recyclerView, refreshLayout, spinKit, visitorsNum);
    }
    // rootView supplies the Resources used to name the id. This line runs only after the labeled
    // block is left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
