/*
 * Creates its view the first time only and returns the cached root afterwards, starting with one
 * request for page 0. Refresh puts page back to 0 and load-more adds one, and both send a new
 * DatingRequest. That request's callback alone changes the adapter rows and the refresh and
 * load-more switches. A reply clears or appends rows, turns off load-more when the page is short,
 * and swaps the spinner for the content. When a load-more fails the page index is moved back, so
 * the same page is retried.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.DatingApplyModel;
import com.belvinex.jiaoyou.model.FansModel;
import com.belvinex.jiaoyou.net.DatingListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DatingApplyReceivedAdapter;

import app.core.Navigator;

import app.ui.binding.FragmentDating01Binding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Paged list of dating applications, requested with a last argument of 0. Pull gestures stay off
 * until the first non-empty page 0 arrives, or until page 0 fails.
 */
public class DatingFragment02 extends Fragment {

    /**
     * Cached root view. Later onCreateView calls return it as is, without inflating again or
     * requesting again.
     */
    public View rootView;

    public FragmentDating01Binding binding;

    public List<DatingApplyModel> applyList;
    public DatingApplyReceivedAdapter adapter;

    public final int pageSize = 20;
    /**
     * Zero-based page index. The callbacks compare it with 0 to decide between replacing rows and
     * appending them.
     */
    public int page = 0;

    public DatingFragment02() {
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        FansModel fansModel = (FansModel) parent.getItem(position);
        if (fansModel != null) {
            Navigator.getInstance().openUsersHome(getActivity(), fansModel.uid);
        }
    }

	/**
	 * Resetting to page 0 makes the callback drop the current rows before it adds the reply.
	 */
	private void onRefresh(RefreshLayout refreshLayout) {
		page = 0;
		new DatingRequest().request(page, pageSize, 0);
	}

	/**
	 * The increment comes first. Example: page 4 becomes 5, and a failed request sets it back to
	 * 4.
	 */
	private void onLoadMore(RefreshLayout refreshLayout) {
		page++;
		new DatingRequest().request(page, pageSize, 0);
	}

    /**
     * applyList and the adapter must exist before the first reply. initAdapter also leaves both
     * gestures switched off until then.
     */
    public final void initData() {
        applyList = new ArrayList<>();

        initAdapter();

        // 请求
        DatingRequest request = new DatingRequest();
        request.request(page, pageSize, 0);
    }

    public final View createEmptyView() {
        // The recyclerView's parent only supplies layout params. The adapter attaches the view
        // itself.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        tv1.setText(R.string.empty_tips_03);
        return emptyView;
    }

    public final void initAdapter() {
        adapter = new DatingApplyReceivedAdapter(applyList);
        //显示空布局
        adapter.setEmptyView(createEmptyView());

        binding.recyclerView.setAdapter(adapter);

        // 禁止 RefreshLayout 上拉下拉
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));
    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding, the data load and the listeners are created only when no cached root
        // exists.
        if (this.rootView == null) {
            binding = FragmentDating01Binding.inflate(inflater, container, false);
            this.rootView = binding.getRoot();

            initData();

            initListeners();
        }

        // A cached root may still belong to an earlier container, and a View cannot be added to
        // two parents, so it is removed from the old one first.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return rootView;
    }

    /**
     * 约会请求
     */
    public class DatingRequest extends DatingListRequest {

        @Override
        public void onPostExecute(List<DatingApplyModel> list) {
            try {
                // Both indicators are stopped because the reply does not say which gesture started
                // the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (list != null && list.size() > 0) {
                    // Data on page 0 switches both gestures on and clears the stale rows before
                    // the new ones are added.
                    if (page == 0) {
                        // 启用 RefreshLayout 上拉下拉
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);

                        adapter.getData().clear();
                    }
                    adapter.addData(list);
                } else if (page == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                // Example with pageSize 20: 7 rows disable load-more, and 20 rows keep it enabled.
                // An empty later page changes no rows, does not move page back, and disables
                // load-more.
                if (list == null || list.size() <= 0 || list.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // 显示布局
                binding.contentLay.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);

            // A failure on the first page enables refresh as a retry path and reveals the content
            // area. Load-more remains disabled.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.setEnableRefresh(true);
                binding.contentLay.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            } else {
                // Reverses the increment from onLoadMore, so the next load-more requests the same
                // page again.
                page--;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }
}
