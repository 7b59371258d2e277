/*
 * Shows the signed-in user's fans as a paged list with pull-to-refresh and load-more, where
 * tapping a row opens that user's home and the follow button toggles following. onCreateView
 * builds the binding once, and initList creates the backing list and adapter and asks for page 0.
 * FansPageRequest's callbacks then fill or clear the adapter, switch the gestures on or off and
 * swap the spinner for the content. The page field is moved by onRefresh and onLoadMore before
 * each request, read by those callbacks, and rolled back when a load-more fails. Follow toggles go
 * through FanFollowRequest, whose posted FollowModelHolder reaches onFollowChangeEvent, which is
 * registered in onStart and unregistered in onDestroyView.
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
import com.belvinex.jiaoyou.model.FansModel;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.net.FansListRequest;
import com.belvinex.jiaoyou.net.FollowRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.FansAdapter;

import app.ui.binding.FragmentFansListBinding;

import app.model.holder.FollowModelHolder;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import app.core.Navigator;
import app.core.UserSession;

import cache.UserCache;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 粉丝列表
 */
public class FansListFragment extends Fragment {
    /**
     * Kept across view recreation: onCreateView reuses it when non-null, so initList and the first
     * page request run once per fragment instance.
     */
    public View rootView;
    public FragmentFansListBinding binding;

    /**
     * Given to the adapter in initAdapter; onFollowChangeEvent uses positions in this list
     * directly as adapter positions.
     */
    public List<FansModel> fansList;
    public FansAdapter adapter;
    /**
     * Doubles as the end-of-data threshold: a reply shorter than this turns load-more off.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index shared by the request code and both callbacks; 0 means the reply
     * replaces the list.
     */
    public int page = 0;

    /**
     * A null item means nothing to open, so taps on such positions are ignored.
     */
    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FansModel model = (FansModel) adapter.getItem(position);
        if (model != null) {
            Navigator.getInstance().openUsersHome(getActivity(), model.uid);
        }
    }

    /**
     * Restarts at page 0, but only for a signed-in user with a non-zero uid; otherwise no request
     * is made.
     */
    private void onRefresh(@NonNull RefreshLayout view) {
        if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid != 0) {
            page = 0;

            FansPageRequest pageRequest = new FansPageRequest();
            pageRequest.request(UserSession.getInstance().getUser().uid, page, pageSize);
        }
    }

    /**
     * Static, so it holds no fragment; only taps on the follow_btn child count, and the row
     * changes later through the posted event rather than here.
     */
    public static void onFollowClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.follow_btn) {
            FansModel model = (FansModel) adapter.getItem(position);
            if (model != null) {
                FanFollowRequest followRequest = new FanFollowRequest();
                followRequest.request(model.uid);
            }
        }
    }

    private void onLoadMore(@NonNull RefreshLayout view) {
        if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid != 0) {
            // Moved before the request so the callback sees the new page; onErrorResult steps it
            // back, e.g. a failed page 3 returns page to 2 and the next load-more asks for 3
            // again.
            page++;

            FansPageRequest pageRequest = new FansPageRequest();
            pageRequest.request(UserSession.getInstance().getUser().uid, page, pageSize);
        }
    }

    public final void initAdapter() {
        adapter = new FansAdapter(fansList);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);

        // Both gestures stay off until the first non-empty page arrives, so an empty first load
        // leaves nothing to pull, while a failed first load enables refresh so it can be retried.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(FansListFragment::onFollowClick);
    }

    public final View createEmptyView() {
        // Inflated against the recycler's parent with attachToRoot false, so it gets that parent's
        // layout params without being added to it.
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView)view.findViewById(R.id.tv1)).setText(R.string.empty_tips_02);

        return view;
    }

    public final void initList() {
        try {
            fansList = new ArrayList<>();
            initAdapter();

            // Only a null user is skipped here, whereas refresh and load-more also skip uid 0; any
            // exception in setup is printed and swallowed.
            if (UserSession.getInstance().getUser() != null) {
                FansPageRequest pageRequest = new FansPageRequest();
                pageRequest.request(UserSession.getInstance().getUser().uid, page, pageSize);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindRefreshListeners() {
        // Attached after initList; the gestures are disabled in initAdapter until a page arrives,
        // so neither listener fires before then.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reusing the stored view keeps the list, adapter and page state when the fragment's view
        // is recreated.
        if (rootView == null) {
            binding = FragmentFansListBinding.inflate(inflater, container, false);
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
        // Paired with onStart; because onStart checks isRegistered first, a repeated onStart
        // without a view teardown does not register twice, which EventBus rejects.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 在主线程中更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowModelHolder model) {
        // Scans for the first row whose uid matches, copies only isFollow into it and redraws that
        // row; no match changes nothing.
        try {
            if (fansList != null) {
                for (int i = 0; i < fansList.size(); i++) {
                    if (model.model.uid == fansList.get(i).uid) {
                        fansList.get(i).isFollow = model.model.isFollow;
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
     * Non-static so its callbacks can reach this fragment's binding, adapter and page.
     */
    public class FansPageRequest extends FansListRequest {
        @Override
        public void onPostExecute(@Nullable List<FansModel> list) {
            try {
                // Both are ended because the callback cannot tell whether a refresh or a load-more
                // started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // On page 0, old rows are cleared even when the new page is empty, so the empty
                // view shows.
                if (list != null && list.size() > 0) {
                    // First non-empty page: both gestures are turned on and old rows are dropped
                    // before the new ones are added.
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
                // Null, empty or short replies end paging: with pageSize 20, a reply of 20 rows
                // keeps load-more on, while 13 rows turns it off.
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
            // The message shows in both cases. A failed page 0 leaves refresh on for a retry and
            // reveals the content area; a failed later page rolls page back.
            ToastUtils.showShort(error.msg);
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.setEnableRefresh(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            }
            else {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            }
        }
    }

    /**
     * Static and fragment-free; a non-null result is saved to UserCache and then posted, so every
     * registered FollowModelHolder subscriber can update its matching row.
     */
    public static class FanFollowRequest extends FollowRequest {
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
