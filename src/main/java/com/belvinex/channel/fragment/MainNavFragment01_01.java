/*
 * Loads recommended users from the server PAGE_SIZE at a time into an adapter-backed list.
 * loadUsers sends page 0 with pulling turned off, and each RecommendCallback reply either replaces
 * the rows (page 0) or appends them, then turns pulling on. The fragment and every callback share
 * the page field. Refresh resets it to 0, load more raises it before requesting, and a failed load
 * more lowers it again. A tap on a row opens that user's home.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.activity.ChatActivity;
import com.belvinex.jiaoyou.model.UsersRecommendModel;
import com.belvinex.jiaoyou.net.UsersRecommendRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ChannelFragmentMainNavBinding;

import app.core.Navigator;

import app.users.RecommendUsersAdapter;

/**
 * 通道-推荐的人: recommended users in pages of PAGE_SIZE, each row with a chat button.
 */
public class MainNavFragment01_01 extends Fragment {

    public ChannelFragmentMainNavBinding binding;

    /**
     * Read by adapter position in both click handlers.
     */
    public List<UsersRecommendModel> users;

    public RecommendUsersAdapter adapter;

    public final int PAGE_SIZE = 20;

    /**
     * Index of the last page requested. The reply and error handlers read it to tell a refresh
     * from a load more.
     */
    public int page = 0;

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and reused, like the other tabs; the old parent is detached before returning.
        if (null == rootView) {
            binding = ChannelFragmentMainNavBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            // These run only when the view is first built, so coming back to the tab keeps the
            // loaded rows and the current page.
            loadUsers();
            bindRefreshListeners();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void openUserProfile(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A position outside the list is caught and printed.
            UsersRecommendModel user = this.users.get(position);
            Navigator.getInstance().openUsersHome(getActivity(), user.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startChat(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("to_account", this.users.get(position).uid);
            // CLEAR_TOP finishes any activities above an existing ChatActivity in the task and
            // hands this intent to that ChatActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the handlers see the page being fetched. For example, a
        // failure on page 2 sets it back to 1.
        page++;
        new RecommendCallback().request(page, PAGE_SIZE);
    }

    /**
     * Page 0 makes onPostExecute replace the rows.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new RecommendCallback().request(page, PAGE_SIZE);
    }

    public final void loadUsers() {
        users = new ArrayList<>();

        adapter = new RecommendUsersAdapter(users);
        binding.recyclerView.setAdapter(adapter);

        // Pulling stays off until the first page has arrived.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(this::openUserProfile);
        adapter.setOnItemChildClickListener(this::startChat);

        // page is still 0 here, so this is the first load.
        new RecommendCallback().request(page, PAGE_SIZE);
    }

    public final void bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public class RecommendCallback extends UsersRecommendRequest {

        @Override
        public void onPostExecute(List<UsersRecommendModel> result) {
            try {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableRefresh(true);

                // A null or empty reply leaves the rows as they were. For example, a refresh that
                // returns no users keeps the old list.
                if (null != result && result.size() > 0) {
                    // Clearing on page 0 makes a refresh replace the list; later pages are
                    // appended.
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(result);
                }
                // The spinner is hidden on every reply, even an empty one.
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
            binding.spinKit.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            // A failed refresh keeps the old rows. A failed load more steps page back, so the next
            // pull asks for the same page again.
            if (page == 0) {
                binding.refreshLayout.setEnableRefresh(true);
                binding.refreshLayout.finishRefresh(false);
            } else {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            }
        }
    }
}
