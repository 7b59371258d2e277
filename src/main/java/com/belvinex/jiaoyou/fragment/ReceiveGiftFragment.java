/*
 * Lists gift income records page by page in a RecyclerView inside a refresh layout with load-more.
 * The view is inflated once and cached. loadFirstPage creates the list, attaches the adapter with
 * an empty view and a shimmer placeholder, and requests page 0. After that, each load-more
 * advances page and requests the next pageSize entries. IncomeListRequest appends the results and,
 * on page 0, inserts a blank first row. It turns load-more on or off by page size and steps page
 * back when a load-more fails. Tapping row 0 opens GiftIncomeActivity, and any other row opens a
 * user's home page.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.GiftIncomeAdapter;
import app.core.Navigator;
import app.ui.binding.ReceiveGiftBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.GiftIncomeActivity;
import com.belvinex.jiaoyou.model.GiftIncomeModel;
import com.belvinex.jiaoyou.net.GiftIncomeListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ReceiveGiftFragment extends Fragment {

    public View rootView;
    public ReceiveGiftBinding binding;

    public GiftIncomeAdapter adapter;
    public List<GiftIncomeModel> giftList;


    /**
     * Zero-based page index; advanced before each load-more request and stepped back if that
     * request fails.
     */
    public int page = 0;
    public final int pageSize = 20;

    public final void setupRecyclerView() {
        try {
            adapter = new GiftIncomeAdapter(giftList);
            adapter.setEmptyView(createEmptyView());

            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.showShimmerAdapter();
            // Load-more starts disabled and is turned on only once the first page returns data.
            binding.refreshLayout.setEnableLoadMore(false);

            adapter.setOnItemClickListener(this::onItemClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent();
            // Row 0 is the blank GiftIncomeModel added on page 0, which serves as the entry to
            // GiftIncomeActivity and carries no user.
            if (position == 0) {
                intent.setClass(requireContext(), GiftIncomeActivity.class);
                startActivity(intent);
            } else {
                // Rows from position 1 up are looked up in giftList, and that entry's users uid is
                // passed to openUsersHome.
                GiftIncomeModel item = giftList.get(position);
                Navigator.getInstance().openUsersHome(getActivity(), item.users.uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after pages 0 and 1 have loaded, page becomes 2 here; if that request
        // fails, onErrorResult sets it back to 1, so the next pull asks for page 2 again.
        page = page + 1;
        new IncomeListRequest().request(page, pageSize);
    }

    public final void loadFirstPage() {
        giftList = new ArrayList<>();
        setupRecyclerView();
        new IncomeListRequest().request(page, pageSize);
    }

    public final View createEmptyView() {
        // Inflated against the RecyclerView's parent to get matching layout params without
        // attaching it; the button is hidden, leaving only the tip text.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_14);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = ReceiveGiftBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            loadFirstPage();
            setupRefresh();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    public class IncomeListRequest extends GiftIncomeListRequest {
        @Override
        public void onPostExecute(List<GiftIncomeModel> result) {
            try {
                // Both indicators are finished because the same callback serves the first load and
                // every load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (result != null && result.size() > 0) {
                    // On the first page, old rows are cleared and a blank model is added first, so
                    // the header row sits at position 0 ahead of the records.
                    if (page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                        adapter.addData(new GiftIncomeModel());
                    }
                    adapter.addData(result);
                }

                // A page shorter than pageSize means there is no more data. A page of 20 results
                // keeps load-more on, a page of 7 turns it off, and a null or empty result turns
                // it off as well.
                if (result == null || result.size() < pageSize || result.size() <= 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                if (giftList == null || giftList.size() == 0 || page == 0) {
                    // For the first page or an empty list, the shimmer placeholder is dropped 300
                    // ms later through scrollToTop.
                    binding.recyclerView.postDelayed(this::scrollToTop, 300);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
            // A failed first page ends the refresh as failed and hides the shimmer at once, so the
            // empty view can appear; a failed later page instead undoes the page increment.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                binding.refreshLayout.finishLoadMore(false);
                page = page - 1;
            }
        }

        private void scrollToTop() {
            binding.recyclerView.hideShimmerAdapter();
        }
    }
}
