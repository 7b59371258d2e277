/*
 * Paged list of blacklisted users with pull-to-refresh and load-more. The page field is shared:
 * onRefresh resets it to 0, onLoadMore increments it, and BlacklistLoadTask reads it when a result
 * arrives to choose between replacing and appending rows, stepping it back when a later page
 * fails. A tap opens the user's profile. A long press offers viewing the profile or removing the
 * user; removal sends DeleteBlacklistTask and drops the row at once without waiting for the reply.
 * A result shorter than PAGE_SIZE turns load-more off.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.BlacklistModel;
import com.belvinex.jiaoyou.net.BlacklistRequest;
import com.belvinex.jiaoyou.net.DeleteBlacklistRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.ListDialogBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.BlacklistBinding;

import app.adapter.BlacklistAdapter;

import app.core.Navigator;

/**
 * Lists the blacklisted users.
 */
public class BlacklistActivity extends BaseActivity {

    private BlacklistBinding binding;

    /**
     * Rows requested per page; a result shorter than this marks the last page.
     */
    final int PAGE_SIZE = 20;
    /**
     * Zero-based; when page is 0, the response replaces the list instead of extending it.
     */
    private int page = 0;   // current page

    private BlacklistAdapter adapter;
    /**
     * Handed to the adapter in setupAdapter; the click handlers index into it by adapter position,
     * which assumes it holds the rows the adapter shows.
     */
    private List<BlacklistModel> blacklistItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = BlacklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter is built before the first request, so the response always has an adapter to
        // fill.
        loadInitialData();
        setupRefreshListeners();
    }

    private void loadInitialData() {
        blacklistItems = new ArrayList<BlacklistModel>();

        setupAdapter();
        new BlacklistLoadTask().request(page, PAGE_SIZE);
    }

    private void setupAdapter() {
        adapter = new BlacklistAdapter(blacklistItems);
        adapter.setEmptyView(createEmptyView());

        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((_adapter, view, position)
                -> onBlacklistItemClick(_adapter, view, position));
        adapter.setOnItemLongClickListener((_adapter, view, position)
                -> onBlacklistItemLongClick(_adapter, view, position));
    }

    private View createEmptyView() {
        // Inflated against the RecyclerView's parent for its layout params but not attached,
        // because the adapter shows it itself whenever it has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_05, (ViewGroup) binding.recyclerView.getParent(), false);

        ImageView icon = emptyView.findViewById(R.id.icon);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView tv2 = emptyView.findViewById(R.id.tv2);

        icon.setImageResource(R.mipmap.bg_empty_blacklist);
        tv1.setText(R.string.empty_tips_10);
        tv2.setText(R.string.empty_tips_11);
        return emptyView;
    }

    private void setupRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onRefresh(refreshLayout);
        });

        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            onLoadMore(refreshLayout);
        });
    }

    private boolean onBlacklistItemLongClick(BaseQuickAdapter parent, View view, int position) {

        showOperationDialog(position);
        // Returning true reports the long press as consumed.
        return true;
    }

    /**
     * Shows the actions for a blacklisted user.
     * @param position i
     */
    private void showOperationDialog(int position) {
        // The entry order fixes the index that onOperationChosen receives, so reordering these
        // entries means changing the branches there as well.
        final String[] items = {getString(R.string.view_profile), getString(R.string.cancel_blacklist)};

        ListDialogBuilder builder = new ListDialogBuilder(this);
        builder.setTitle(R.string.operating);
        builder.setItems(items, (DialogInterface dialog, int witch) -> {
            onOperationChosen(position, dialog, witch);
        });
        builder.show();
    }

    private void onBlacklistItemClick(BaseQuickAdapter parent, View view, int position) {
        // A stale or out-of-range position is caught and printed, so such a click does nothing.
        try {
            BlacklistModel model = blacklistItems.get(position);
            Navigator.getInstance().openUsersHome(this, model.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the response replace the list and switch load-more back on.
        page = 0;
        new BlacklistLoadTask().request(page, PAGE_SIZE);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onErrorResult steps it back on failure, e.g. a failed
        // page 2 returns page to 1, so the next load-more asks for page 2 again.
        page += 1;
        new BlacklistLoadTask().request(page, PAGE_SIZE);
    }

    private void onOperationChosen(int position, DialogInterface dialog, int witch) {
        try {

            dialog.dismiss();

            // 0: view profile, 1: remove from blacklist
            if (witch == 0) {
                BlacklistModel model = blacklistItems.get(position);
                Navigator.getInstance().openUsersHome(this, model.uid);
            } else if (witch == 1) {
                // The uid is read before removeAt, which shifts later rows into this position. The
                // row is removed at once and is not restored if the delete request fails.
                new DeleteBlacklistTask().request(blacklistItems.get(position).uid);
                adapter.removeAt(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class BlacklistLoadTask extends BlacklistRequest {

        @Override
        public void onPostExecute(final List<BlacklistModel> result) {

            try {

                // Both are finished whichever gesture started the request, because one task serves
                // refresh and load-more alike.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // An empty or null later page leaves the rows already shown untouched.
                if (result != null && result.size() > 0) {

                    // page is read when the response arrives, not when the request was sent.
                    if (page == 0) {
                        // First page replaces the current data
                        binding.refreshLayout.setEnableRefresh(true);
                        // Switched back on here because an earlier short or empty result may have
                        // turned them off below.
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }

                    adapter.addData(result);
                } else if (page == 0) {
                    // The list was cleared directly rather than through an adapter method, so
                    // notifyDataSetChanged is needed for the empty view to appear.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                // Trace: page 0 returns 20 rows, so load-more stays on; page 1 then returns 7,
                // fewer than 20, so load-more is turned off with 27 rows shown.
                if (result == null || result.size() <= 0 || result.size() < PAGE_SIZE) {
                    // Less than a full page: nothing more to load
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // Swaps the loading spinner for the content on every successful response,
                // including empty ones.
                binding.contentLay.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);

                if (blacklistItems == null || blacklistItems.size() == 0) {
                    // With no rows at all, pull-to-refresh is switched off too, leaving only the
                    // empty view.
                    binding.refreshLayout.setEnableRefresh(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorType) {
            ToastUtils.showShort(errorType.msg);

            binding.contentLay.setVisibility(View.VISIBLE);
            binding.spinKit.setVisibility(View.GONE);

            if (page == 0) {
                // Passing false marks the refresh gesture as failed rather than completed.
                binding.refreshLayout.finishRefresh(false);
            } else {
                page -= 1;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Static because it never touches the activity; a success needs no action, since the row was
     * already removed.
     */
    private static class DeleteBlacklistTask extends DeleteBlacklistRequest {
        @Override
        public void onPostExecute(Boolean result) {
        }

        @Override
        public void onErrorResult(ErrorResult errorType) {
            ToastUtils.showShort(errorType.msg);
        }
    }
}
