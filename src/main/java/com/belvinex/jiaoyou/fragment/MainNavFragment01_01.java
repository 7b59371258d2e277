/*
 * Shows a paged list of recommended users loaded through UsersRecommendRequest and opens a user's
 * home screen on tap. initData creates the list, sets up the RecyclerView and requests page 0;
 * refresh, load-more and a tap on the empty view each issue a new request, and the inner loader
 * merges the reply into the adapter. The page field is shared state: refresh and retry reset it to
 * 0, load-more increments it, and a failed load-more decrements it so the next attempt asks for
 * the same page again. Refresh and load-more start disabled and are turned on only after a
 * non-empty first page arrives.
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
import com.belvinex.jiaoyou.model.UsersRecommendModel;
import com.belvinex.jiaoyou.net.UsersRecommendRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.RecommendUsersAdapter;

import app.ui.binding.FragmentMainNav0101Binding;

import app.core.Navigator;

public class MainNavFragment01_01 extends Fragment {

    public View rootView;
    public FragmentMainNav0101Binding binding;
    public RecommendUsersAdapter adapter;
    public List<UsersRecommendModel> users;
    /**
     * Number of users asked for in each request.
     */
    public final int pageSize = 20;
    /**
     * Zero-based index of the page most recently requested.
     */
    public int page = 0;

    public final void initData() {
        users = new ArrayList<>();

        setupRecyclerView();

        // 初始化数据
        new UsersRecommendLoader().request(page, pageSize);
    }

    /**
     * 初始化列表
     */
    public final void setupRecyclerView() {
        try {
            // 初始化adapter
            adapter = new RecommendUsersAdapter(users);

            // 设置空视图
            adapter.setEmptyView(createEmptyView());

            // 初始化列表
            binding.recyclerView.setAdapter(adapter);

            // 禁止下拉刷新
            binding.refreshLayout.setEnableRefresh(false);

            // 禁止加载更多
            binding.refreshLayout.setEnableLoadMore(false);

            // 监听
            adapter.setOnItemClickListener(this::onItemClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // Inflated against the list's parent only for layout parameters; passing false keeps it
        // unattached so the adapter can place it.
        final View emptyView = getLayoutInflater().inflate(R.layout.empty_view_08, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv1)).setText(R.string.empty_tips_05);
        ((TextView) emptyView.findViewById(R.id.tv2)).setText(R.string.empty_tips_06);
        // The whole empty view acts as a retry button.
        emptyView.setOnClickListener(this::onRetryClick);
        return emptyView;
    }

    private void onRetryClick(View view) {
        // The spinner replaces the content until the loader answers with either result or error.
        binding.spinKit.setVisibility(View.VISIBLE);
        binding.contentLay.setVisibility(View.GONE);

        // 重新请求
        page = 0;
        new UsersRecommendLoader().request(page, pageSize);
    }

    private void onItemClick(BaseQuickAdapter adapterView, View view, int position) {
        try {
            // position indexes users; an out-of-range position throws and is only logged.
            UsersRecommendModel user = users.get(position);
            Navigator.getInstance().openUsersHome(getActivity(), user.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        // Wiring these before the first reply is harmless because both gestures stay disabled
        // until a non-empty page 0 arrives.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // 重新请求
        page = 0;
        new UsersRecommendLoader().request(page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // 连续加载更多
        page++;
        // Example: after page 2 the next pull asks for page 3; if that fails onErrorResult sets
        // page back to 2.
        new UsersRecommendLoader().request(page, pageSize);
    }

    public class UsersRecommendLoader extends UsersRecommendRequest {
        @Override
        public void onPostExecute(List<UsersRecommendModel> model) {
            try {
                // Both finish calls run because either gesture may have started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // A null or empty page changes no data; the spinner is hidden and content shown
                // either way.
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);

                if (model != null && model.size() > 0) {
                    // Page 0 covers first load, refresh and retry: the gestures are enabled and
                    // old rows are cleared, so a refresh returning 20 users replaces, say, 40
                    // shown rows with those 20 instead of appending.
                    if (page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        binding.refreshLayout.setEnableRefresh(true);
                        adapter.getData().clear();
                    }

                    // Later pages are appended after the rows already shown.
                    adapter.addData(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            try {
                ToastUtils.showShort(result.msg);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);

                // A failed page 0 ends the refresh as failed and keeps page at 0; a failed later
                // page ends load-more as failed and undoes the increment.
                if (page == 0) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                    page--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, data loading and listener setup happen only on the first call; later calls
        // reuse the cached view.
        if (rootView == null) {
            binding = FragmentMainNav0101Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initData();

            setupListeners();
        }
        final ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        return rootView;
    }
}
