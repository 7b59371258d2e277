/*
 * Shows the accounts the user follows as a paged list with pull-to-refresh and load-more, where
 * tapping a row opens that user's home and the follow button toggles following. onCreateView
 * builds the binding once, and initList creates the backing list and adapter and requests page 0
 * with no user check. FollowPageRequest's callbacks fill or clear the adapter, set the gestures
 * and replace the spinner with the content. The page field is advanced or reset before each
 * request and rolled back when a load-more fails. FollowToggleRequest caches and posts each toggle
 * result, and onFollowChangeEvent, registered between onStart and onDestroyView, patches the
 * matching row.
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
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.net.FollowListRequest;
import com.belvinex.jiaoyou.net.FollowRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.FollowAdapter;

import app.ui.binding.FollowListBinding;

import app.model.holder.FollowModelHolder;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import app.core.Navigator;

import cache.UserCache;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注列表
 */
public class FollowListFragment extends Fragment {
    /**
     * Reused by onCreateView when non-null, so setup and the first request happen once per
     * fragment instance.
     */
    public View rootView;
    public FollowListBinding binding;

    /**
     * Backs the adapter; onFollowChangeEvent treats its indices as adapter positions.
     */
    public List<FollowModel> followList;
    public FollowAdapter adapter;
    /**
     * Also the end-of-data threshold: fewer rows than this in a reply disables load-more.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index shared with the callbacks; 0 makes the reply replace the list.
     */
    public int page = 0;

    /**
     * Null items are ignored, so only real rows navigate.
     */
    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FollowModel model = (FollowModel) adapter.getItem(position);
        if (model != null) {
            Navigator.getInstance().openUsersHome(getActivity(), model.uid);
        }
    }

    /**
     * Unlike the fans list, no user check is made here; the request takes only page and size.
     */
    private void onRefresh(@NonNull RefreshLayout view) {
        page = 0;
        FollowPageRequest request = new FollowPageRequest();
        request.request(page, pageSize);
    }

    /**
     * Static, so no fragment is held; only follow_btn taps start a toggle, and the row updates
     * when the result event arrives.
     */
    public static void onFollowClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.follow_btn) {
            FollowModel model = (FollowModel) adapter.getItem(position);
            if (model != null) {
                FollowToggleRequest req = new FollowToggleRequest();
                req.request(model.uid);
            }
        }
    }

    private void onLoadMore(@NonNull RefreshLayout view) {
        // Advanced first so the callback sees the requested page; a failure steps it back, e.g.
        // failed page 2 returns to 1.
        page++;
        FollowPageRequest pageRequest = new FollowPageRequest();
        pageRequest.request(page, pageSize);
    }

    public final void initAdapter() {
        adapter = new FollowAdapter(followList);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);

        // Pull and load-more stay disabled until the first non-empty page arrives; a failed first
        // load enables pull so it can be retried.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(FollowListFragment::onFollowClick);
    }

    public final View createEmptyView() {
        // Inflated with the recycler's parent for layout params but not attached to it.
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView)view.findViewById(R.id.tv1)).setText(R.string.empty_tips_01);

        return view;
    }

    /**
     * No try block here, so an exception in adapter setup or the request reaches onCreateView.
     */
    public final void initList() {
        followList = new ArrayList<>();
        initAdapter();

        FollowPageRequest pageRequest = new FollowPageRequest();
        pageRequest.request(page, pageSize);
    }

    public final void bindRefreshListeners() {
        // Bound after the first request; both gestures stay disabled until a page arrives.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reusing the stored view keeps the list and paging state when the fragment's view is
        // recreated.
        if (rootView == null) {
            binding = FollowListBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initList();

            bindRefreshListeners();
        }

        /* 复用已创建的视图，先从旧的父布局中移除 */
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the guarded registration in onStart, which avoids registering the same instance
        // twice.
        EventBusHelper.getInstance().unregister(FollowListFragment.this);
    }

    /**
     * 在主线程中更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowModelHolder model) {
        // Updates only the first row with the event's uid and redraws just that position; errors
        // are printed and ignored.
        try {
            if (followList != null) {
                for (int i = 0; i < followList.size(); i++) {
                    if (model.model.uid == followList.get(i).uid) {
                        followList.get(i).isFollow = model.model.isFollow;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    /**
     * Inner class so its callbacks can read page and touch the binding and adapter.
     */
    public class FollowPageRequest extends FollowListRequest {
        @Override
        public void onPostExecute(@Nullable List<FollowModel> list) {
            try {
                // Both are closed since the callback does not know which gesture started the
                // request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Rows are cleared on page 0 even when the reply is empty, so the empty view shows.
                if (list != null && list.size() > 0) {
                    // On the first non-empty page both gestures are enabled and stale rows are
                    // cleared before adding.
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);

                        adapter.getData().clear();
                    }
                    adapter.addData(list);
                } else if (page == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // With pageSize 20, a full reply of 20 keeps load-more on; a null, empty or 7-row
                // reply turns it off.
                if (list == null || (list != null && (list.size() <= 0 || list.size() < pageSize))) {
                    /* 如果列表没数据了，禁用加载更多，防止滑动列表时自动加载导致新的请求 */
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // A failed page 0 keeps refresh available for a retry and shows the content; a failed
            // later page undoes the increment.
            ToastUtils.showShort(error.msg);
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.setEnableRefresh(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            }
            else {
                page--;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * A non-null result is cached in UserCache, then posted so each registered list can update the
     * matching row; a null result does neither.
     */
    public static class FollowToggleRequest extends FollowRequest {
        @Override
        public void onPostExecute(@Nullable FollowModel followModel) {
            if (followModel != null) {
                UserCache.saveFollow(followModel);
                EventBusHelper.getInstance().post(new FollowModelHolder(followModel));
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils.showShort(error.msg);
        }
    }

}
