/*
 * Shows the signed-in user's visitors as a paged list for members or in review mode, and a
 * membership prompt with the unread-visitor count for everyone else. onCreate inflates the
 * binding, loadVisitors picks which layout to show and asks for page 0, then bindListeners wires
 * pull-to-refresh, load-more and the buy button. Every request runs through a new
 * VisitorsListLoader whose callbacks share the activity's page counter and adapter. A non-empty
 * page 0 replaces the list, later pages append, and a failed load-more steps the counter back.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.VisitorsModel;
import com.belvinex.jiaoyou.net.VisitorsListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.VisitorsAdapter;

import app.ui.binding.VisitorsBinding;

import app.core.Navigator;
import app.core.UserSession;

public class VisitorsActivity extends BaseActivity {

  public VisitorsBinding binding;
  /**
   * Sent as the page size on every request and also used as the last-page test: a result shorter
   * than this turns load-more off.
   */
  public final int pageSize = 20;
  /**
   * Zero-based index of the page most recently asked for; the loader reads it to decide between
   * replacing and appending.
   */
  public int page = 0;
  public List<VisitorsModel> visitors;
  public VisitorsAdapter adapter;

  private void onItemClick(BaseQuickAdapter viewGroup, View view, int position) {
    VisitorsModel o = (VisitorsModel) viewGroup.getItem(position);
    if (o != null) {
      Navigator.getInstance().openUsersHome(this, o.uid);
    }
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    // Incremented before the request so the loader sees a page above 0 and appends; onErrorResult
    // undoes this on failure so the same page is retried.
    page++;
    new VisitorsListLoader().request(page, pageSize);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // Back to 0 so onPostExecute clears the old rows before adding the fresh first page.
    page = 0;
    new VisitorsListLoader().request(page, pageSize);
  }

  private void openMemberCentre(View view) {
    startActivity(new Intent(this, MemberCentreActivity.class));
  }

  public final void setupAdapter() {
    adapter = new VisitorsAdapter(visitors);
    adapter.setEmptyView(createEmptyView());
    binding.recyclerView.setAdapter(adapter);
    // Both gestures stay off until a non-empty page 0 arrives, or until page 0 fails, where
    // refresh alone is turned back on.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setEnableRefresh(false);
    adapter.setOnItemClickListener((viewGroup, view, position) -> onItemClick(viewGroup, view, position));
  }

  public final View createEmptyView() {
    View emptyView =
        getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
    TextView textView = emptyView.findViewById(R.id.tv1);
    textView.setText(R.string.empty_tips_07);
    return emptyView;
  }

  public final void bindListeners() {
    binding.refreshLayout.setOnRefreshListener((refreshLayout) -> onRefresh(refreshLayout));
    binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> onLoadMore(refreshLayout));
    binding.buyMember.setOnClickListener(view -> openMemberCentre(view));
  }

  public final void loadVisitors() {
    // Any exception while reading the session or updating views is only printed, leaving whatever
    // visibility was already set.
    try {
      // Members and review mode get the visitor list; everyone else sees the membership prompt
      if (UserSession.getInstance().getUser().isMember
          || Navigator.getInstance().isReviewMode()) {
        binding.contentLay.setVisibility(View.GONE);
        binding.notVipLay.setVisibility(View.GONE);
        binding.spinKit.setVisibility(View.VISIBLE);
        // A fresh list for the adapter; later data changes go through adapter.getData() rather
        // than this field.
        visitors = new ArrayList<>();
        setupAdapter();
        new VisitorsListLoader().request(page, pageSize);
      }
      else {
        binding.contentLay.setVisibility(View.GONE);
        binding.notVipLay.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
        binding.greetUserName
            .setText(String.format(
                getResources().getString(R.string.greet_user_name_format),
                UserSession.getInstance().getUser().nickname
            ));
        binding.visitorsNum
            .setText(Html.fromHtml(String.format(
                getString(R.string.visitors_num_format),
                UserSession.getInstance().getUser().visitorsUnreadNum
            )));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = VisitorsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    loadVisitors();
    bindListeners();
  }

  public class VisitorsListLoader extends VisitorsListRequest {

    @Override
    public void onPostExecute(List<VisitorsModel> result) {
      try {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: page 0 with 20 rows clears, adds them and enables both gestures; 20 is not
        // below 20, so load-more stays on. Page 1 with 7 rows appends them, and the check below
        // then turns load-more off.
        if (result != null && result.size() > 0) {
          if (page == 0) {
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadMore(true);
            adapter.getData().clear();
          }
          adapter.addData(result);
        }
        if (result == null || result.size() <= 0 || result.size() < pageSize) {
          binding.refreshLayout.setEnableLoadMore(false);
        }
        // Shown after any outcome, so an empty first page reveals the adapter's empty view.
        binding.contentLay.setVisibility(View.VISIBLE);
        binding.notVipLay.setVisibility(View.GONE);
        binding.spinKit.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onErrorResult(ErrorResult result) {
      ToastUtils.showShort(result.msg);
      // A failed first page re-enables refresh so the user can pull again, and hides the spinner.
      if (page == 0) {
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.setEnableRefresh(true);
        binding.contentLay.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
      }
      else {
        page--;
        binding.refreshLayout.finishLoadMore(false);
      }
    }
  }
}
