/*
 * Shows a paged list of recommended pictures in a pull-to-refresh list and keeps its inflated
 * view, so later onCreateView calls reuse it. The first creation builds the binding, the list and
 * the adapter, then requests page 0. Pull-down, pull-up and a tap on the empty view each start a
 * new request whose inner task writes results into the adapter. The page field is shared with that
 * task: it decides whether a result replaces or extends the list and is stepped back when a
 * load-more fails. Tapping a picture opens the home screen of the user who owns it.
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
import com.belvinex.jiaoyou.model.RecommendPictureModel;
import com.belvinex.jiaoyou.net.RecommendPictureRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.RecyclerAdapter;

import app.ui.binding.MainNavFragmentBinding2;

import app.core.Navigator;

public class MainNavFragment02_02 extends Fragment {

    /**
     * Stays non-null once set, so only the first onCreateView inflates and loads.
     */
    public View rootView;
    public MainNavFragmentBinding2 binding;

    /**
     * List given to the adapter constructor; onItemClick reads it by position.
     */
    public List<RecommendPictureModel> pictures;
    public RecyclerAdapter adapter;
    public final int pageSize = 20;
    /**
     * Zero-based page index: reset to 0 by reload and refresh, raised by loadMore, lowered when a
     * load-more fails.
     */
    public int page = 0;

    public MainNavFragment02_02() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = MainNavFragmentBinding2.inflate(inflater, container, false);
            rootView = binding.getRoot();
            // Runs only after binding exists, since setupAdapter and createEmptyView use
            // binding.recyclerView.
            initData();
            bindListeners();
        }

        // The cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public final void initData() {
        pictures = new ArrayList<>();
        setupAdapter();

        new RecommendPictureTask().request(page, pageSize);
    }

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }


    public final void setupAdapter() {
        // Any exception is just printed and the rest of the block is skipped, so a failure in
        // createEmptyView leaves the recycler view without an adapter.
        try {
            adapter = new RecyclerAdapter(pictures);
            adapter.setEmptyView(createEmptyView());
            binding.recyclerView.setAdapter(adapter);
            // Gestures are turned on only when the first non-empty page is delivered to
            // onPostExecute.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);
            adapter.setOnItemClickListener(this::onItemClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_08, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(R.string.empty_tips_05);
        TextView tv2 = view.findViewById(R.id.tv2);
        tv2.setText(R.string.empty_tips_06);
        view.setOnClickListener(this::reload);
        return view;
    }

    /**
     * Shows the spinner and hides content until the task reports back.
     */
    private void reload(View view) {
        binding.spinKit.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        page = 0;
        new RecommendPictureTask().request(page, pageSize);
    }

    private void refreshData(RefreshLayout refreshLayout) {
        page = 0;
        new RecommendPictureTask().request(page, pageSize);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Example: after pages 0 and 1, the next request is for page 2 with size 20.
        page += 1;
        new RecommendPictureTask().request(page, pageSize);
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        try {
            RecommendPictureModel picture = pictures.get(position);
            Navigator.getInstance().openUsersHome(getActivity(), picture.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, giving the callbacks direct access to the fragment's binding, adapter and page.
     */
    public class RecommendPictureTask extends RecommendPictureRequest {


        @Override
        public void onPostExecute(List<RecommendPictureModel> data) {
            try {
                // Both animations are ended, as the callback can't tell which gesture started this
                // request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // A null or empty result leaves the items as they were; the spinner is hidden and
                // content shown either way.
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                if (data != null && data.size() > 0) {
                    // First page: enable pulling and replace the old items
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    // Example: 20 items for page 0 replace the old list; 20 more for page 1 are
                    // appended, making 40.
                    adapter.addData(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                ToastUtils.showShort(errorResult.msg);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // A failed first page keeps page at 0; a failed load-more undoes the increment,
                // e.g. page 3 back to 2.
                if (page == 0) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                    page -= 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
