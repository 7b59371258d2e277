/*
 * Shows a paged list of nearby users, filled by a NearbyUsersRecommendRequest subclass.
 * onCreateView builds the binding once, loads page 0 and wires the refresh listeners; later calls
 * reuse the cached view. setupAdapter turns off pull-to-refresh and load-more until the first
 * response. RecommendCallback then writes results into the adapter, clearing it when the shared
 * page counter is 0. Refresh resets page to 0 and load-more advances it; a failed load-more steps
 * it back so the same page is asked for again.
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
import com.belvinex.jiaoyou.net.NearbyUsersRecommendRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.MainNavBinding2;

import app.core.Navigator;

import app.users.NearbyUsersAdapter;

/**
 * 通道-附近的人
 */
public class MainNavFragment02_01 extends Fragment {

    public MainNavBinding2 binding ;

    public List<UsersRecommendModel> users ;

    public NearbyUsersAdapter adapter;

    public final int PAGE_SIZE = 21 ;

    /**
     * Zero-based page index shared by all requests. The callback reads it when a response arrives
     * to choose between replacing and appending rows.
     */
    public int page = 0 ;

    public View rootView ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is created only once per fragment instance, so coming back to this tab keeps
        // the loaded list and does not fetch again.
        if (null == rootView) {
            binding = MainNavBinding2.inflate(inflater, container, false) ;
            rootView = binding.getRoot() ;

            loadUsers() ;
            bindRefreshListeners() ;
        }

        // A cached view may still be attached to its old container; detaching it first avoids the
        // IllegalStateException Android throws when a child that already has a parent is added
        // again.
        ViewGroup parent = (ViewGroup) rootView.getParent() ;
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void openUserProfile(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Indexes the fragment's users field by adapter position; any failure, such as a
            // position out of range, is caught and only printed.
            UsersRecommendModel users = this.users.get(position) ;
            Navigator.getInstance().openUsersHome(getActivity(), users.uid) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startChat(BaseQuickAdapter baseAdapterView, View view, int position) {
        try {
            // Triggered by a click on a child view in a row; the tapped user's uid goes to the
            // chat screen as the "to_account" extra.
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("to_account", this.users.get(position).uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request is sent; onErrorResult undoes this if the page fails.
        page ++ ;
        new RecommendCallback().request(page, PAGE_SIZE);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.page = 0;
        new RecommendCallback().request(page, PAGE_SIZE);
    }

    public final void loadUsers() {
        // Creates a fresh list and adapter, so calling this again drops every row already shown.
        users = new ArrayList<>() ;

        setupAdapter() ;

        new RecommendCallback().request(page, PAGE_SIZE);
    }

    public final void setupAdapter() {
        adapter = new NearbyUsersAdapter(users);
        binding.recyclerView.setAdapter(adapter);

        // Both gestures stay off until a response or error arrives, so no second request can start
        // while the first page is loading.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(this::openUserProfile);
        adapter.setOnItemChildClickListener(this::startChat);
    }

    public final void bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public class RecommendCallback extends NearbyUsersRecommendRequest {

        @Override
        public void onPostExecute(List<UsersRecommendModel> users) {
            try {
                // Both finish calls run on every response, so whichever gesture started the
                // request stops animating.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableRefresh(true);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);

                // A null or empty result leaves the list unchanged.
                if (null != users && users.size() > 0) {

                    // Page 0 means a first load or a refresh, so old rows are cleared before the
                    // new ones are added; load-more is only turned on here, after a non-empty
                    // first page.
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }

                    adapter.addData(users);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);

            // On a page-0 failure the spinner is hidden and refresh is enabled, so the user can
            // retry by pulling; load-more is not enabled on this path.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.setEnableRefresh(true);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            } else {
                // Undoes the increment from onLoadMore. For example, a failure on page 2 sets page
                // back to 1, and the next load-more asks for page 2 again.
                page -- ;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }
}
