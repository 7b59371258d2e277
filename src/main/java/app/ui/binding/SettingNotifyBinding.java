/*
 * Gathers the notification settings screen: a SmartRefreshLayout and eight ItemView rows under a
 * LinearLayout root. inflate builds activity_setting_notify and calls bind. bind looks up the
 * refresh layout first and then the rows sv_notify_01 through sv_notify_08, and passes all nine
 * views to the constructor. The first missing view ends the search with a NullPointerException
 * naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

public final class SettingNotifyBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The numbered fields follow the id suffixes one to one: notify01 is sv_notify_01, up to
   * notify08 as sv_notify_08.
   */
  @NonNull
  public final ItemView notify01;

  @NonNull
  public final ItemView notify02;

  @NonNull
  public final ItemView notify03;

  @NonNull
  public final ItemView notify04;

  @NonNull
  public final ItemView notify05;

  @NonNull
  public final ItemView notify06;

  @NonNull
  public final ItemView notify07;

  @NonNull
  public final ItemView notify08;

  /**
   * Takes the rows in numeric order after refreshLayout. bind must keep that order, because all
   * eight row arguments share the ItemView type and a swap would compile without error.
   */
  public SettingNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemView notify01,
      @NonNull ItemView notify02, @NonNull ItemView notify03, @NonNull ItemView notify04,
      @NonNull ItemView notify05, @NonNull ItemView notify06, @NonNull ItemView notify07,
      @NonNull ItemView notify08) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.notify01 = notify01;
    this.notify02 = notify02;
    this.notify03 = notify03;
    this.notify04 = notify04;
    this.notify05 = notify05;
    this.notify06 = notify06;
    this.notify07 = notify07;
    this.notify08 = notify08;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a given parent only gives the inflater a container to resolve
    // layout parameters against; the returned view is not added to it.
    View root = inflater.inflate(R.layout.activity_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // refreshLayout is checked before any row, so if it and a row are both missing, the message
      // names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_notify_01;
      ItemView notify01 = ViewBindings.findChildViewById(rootView, id);
      if (notify01 == null) {
        break missingId;
      }

      id = R.id.sv_notify_02;
      ItemView notify02 = ViewBindings.findChildViewById(rootView, id);
      if (notify02 == null) {
        break missingId;
      }

      id = R.id.sv_notify_03;
      ItemView notify03 = ViewBindings.findChildViewById(rootView, id);
      if (notify03 == null) {
        break missingId;
      }

      id = R.id.sv_notify_04;
      ItemView notify04 = ViewBindings.findChildViewById(rootView, id);
      if (notify04 == null) {
        break missingId;
      }

      id = R.id.sv_notify_05;
      ItemView notify05 = ViewBindings.findChildViewById(rootView, id);
      if (notify05 == null) {
        break missingId;
      }

      id = R.id.sv_notify_06;
      ItemView notify06 = ViewBindings.findChildViewById(rootView, id);
      if (notify06 == null) {
        break missingId;
      }

      id = R.id.sv_notify_07;
      ItemView notify07 = ViewBindings.findChildViewById(rootView, id);
      if (notify07 == null) {
        break missingId;
      }

      id = R.id.sv_notify_08;
      ItemView notify08 = ViewBindings.findChildViewById(rootView, id);
      if (notify08 == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; any other root type throws ClassCastException even
      // when all nine children were found.
      return new SettingNotifyBinding((LinearLayout) rootView, refreshLayout, notify01, notify02,
          notify03, notify04, notify05, notify06, notify07, notify08);
    }
    // Turns the numeric id into its resource name for the message; id is the one whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
