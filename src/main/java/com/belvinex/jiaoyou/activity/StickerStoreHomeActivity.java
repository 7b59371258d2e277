/*
 * Sticker store front page: a looping banner of topic packs above a paged list of hot packs.
 * onCreate sizes the banner, builds the list adapter and sends HomeDataRequest for the first
 * pageSize packs; its reply fills both lists, then showBanners swaps the loading view for content.
 * Loading more increments pageIndex and sends HotPacksRequest, whose reply appends to the adapter
 * and turns load-more off when a page comes back short. Tapping a banner or a list item opens
 * StickerStoreDetailActivity with the pack id under "sticker_packs_id"; the menu and the new
 * products view lead to other screens.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.model.StickeStoreHomeModel;
import com.belvinex.jiaoyou.net.HotStickerPacksListRequest;
import com.belvinex.jiaoyou.net.StickeStoreHomeRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.StickerBannerAdapter;
import app.adapter.StickerPacksAdapter;

import app.ui.binding.StickerStoreHomeBinding;

public class StickerStoreHomeActivity extends BaseActivity {

    public StickerStoreHomeBinding binding;

    public List<StickerPacksTable> topicPacks;
    public List<StickerPacksTable> hotPacks;

    /**
     * pageIndex counts pages fetched by load-more; page 0 comes from HomeDataRequest, so the first
     * load-more asks for page 1.
     */
    public int pageSize = 21;
    public int pageIndex = 0;

    public StickerPacksAdapter packAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickerStoreHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustBannerHeight();
        initData();
        setupListeners();
    }

    public final void adjustBannerHeight() {
        int height = (int) (ScreenUtils.getScreenWidth() * 0.53);
        binding.banner.getLayoutParams().height = height;
    }

    public final void initData() {
        topicPacks = new ArrayList<>();
        hotPacks = new ArrayList<>();

        // The adapter must exist before HomeDataRequest answers, because its reply calls
        // packAdapter.notifyDataSetChanged().
        setupHotList();

        new HomeDataRequest().request(pageSize);
    }

    public final void setupListeners() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.newProducts.setOnClickListener(this::onMoreClick);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sticker_store_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.setting) {
            Intent intent = new Intent(this, MyStickerActivity.class);
            startActivity(intent);
        }

        // The setting item opens MyStickerActivity and still passes the event on to super.
        return super.onOptionsItemSelected(item);
    }

    public class HomeDataRequest extends StickeStoreHomeRequest {

        @Override
        public void onPostExecute(StickeStoreHomeModel stickeStoreHomeModel) {
            // A null model leaves the loading view in place. The hot list is replaced, not
            // appended, and topicPacks must be filled before showBanners builds the banner adapter
            // from it.
            if (stickeStoreHomeModel != null) {
                hotPacks.clear();
                hotPacks.addAll(stickeStoreHomeModel.hot);
                packAdapter.notifyDataSetChanged();

                topicPacks.clear();
                topicPacks.addAll(stickeStoreHomeModel.toptic);

                showBanners();
            }

        }

        @Override
        public void onErrorResult(ErrorResult errResult) {
            ToastUtils.showShort(errResult.msg);
        }
    }

    public final void showBanners() {
        try {
            binding.includeLayout.loadingView.stopShimmer();
            binding.includeLayout.loadingView.setVisibility(View.GONE);
            Animation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(500);
            binding.includeLayout.loadingView.startAnimation(aa);

            binding.rootLay.setVisibility(View.VISIBLE);
            Animation va = new AlphaAnimation(0.0f, 1.0f);
            va.setDuration(500);
            binding.rootLay.startAnimation(va);

            binding.banner.setAdapter(new StickerBannerAdapter(this, topicPacks));
            // The lifecycle observer ties the banner to this activity, which auto-loops it every
            // 5000 ms.
            binding.banner.addBannerLifecycleObserver(this);
            binding.banner.isAutoLoop(true);
            binding.banner.setLoopTime(5000);
            binding.banner.setOnBannerListener(this::onTopicBannerClick);
            binding.banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTopicBannerClick(Object data, int position) {
        Intent intent = new Intent(StickerStoreHomeActivity.this, StickerStoreDetailActivity.class);
        // Position indexes topicPacks, the list given to StickerBannerAdapter.
        intent.putExtra("sticker_packs_id", topicPacks.get(position).id);
        startActivity(intent);
    }


    public class HotPacksRequest extends HotStickerPacksListRequest {


        @Override
        public void onPostExecute(List<StickerPacksTable> list) {
            // Every reply first finishes the load-more; load-more is then re-enabled only for a
            // non-empty page.
            binding.refreshLayout.finishLoadMore();

            if (list != null && list.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);
                packAdapter.addData(list);
                // A short page, for example 15 of 21, passes false to setEnableLoadMore, as does a null or
                // empty list.
                if (list.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

        }

        @Override
        public void onErrorResult(ErrorResult errResult) {
            binding.refreshLayout.finishLoadMore(false);
            // Undoing the increment from onLoadMore makes the next load-more ask for the same page
            // again; for example, a failed page 2 leaves pageIndex at 1.
            pageIndex--;
            ToastUtils.showShort(errResult.msg);
        }
    }

    public final void setupHotList() {
        packAdapter = new StickerPacksAdapter(hotPacks);
        packAdapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(packAdapter);
        packAdapter.setOnItemClickListener(this::onHotPackClick);
    }

    private void onHotPackClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(StickerStoreHomeActivity.this, StickerStoreDetailActivity.class);
        // Position indexes hotPacks, the list the adapter was built on.
        intent.putExtra("sticker_packs_id", hotPacks.get(position).id);
        startActivity(intent);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request; HotPacksRequest.onErrorResult reverts it if the
        // page fails.
        pageIndex++;
        new StickerStoreHomeActivity.HotPacksRequest().request(pageIndex, pageSize);
    }

    private void onMoreClick(View view) {
        startActivity(new Intent(StickerStoreHomeActivity.this, StickerStoreListActivity.class));
    }
}
