/*
 * Lists sticker packs from the server in pages of 20 and lets the user add a pack to their own
 * collection. initData binds an empty list to the adapter and requests page 0 behind a shimmer
 * placeholder. Later pages come from the load-more gesture. StickerPacksListCallback appends each
 * reply and decides whether more pages may exist. AddStickerPackCallback stores an added pack
 * locally and redraws its row's button. Both inner callbacks share the activity's page,
 * stickerPacks and adapter, so the adapter must exist before the first request is sent, as
 * initData ensures.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.db.table.StickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.net.AddStickerPacksRequest;
import com.belvinex.jiaoyou.net.NewStickerPacksListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.StickerStoreAdapter;

import app.ui.binding.StickerStoreListBinding;

import app.db.StoreHolder;

import app.model.holder.StickerPacksTableHolder;

import eventbus.EventBusHelper;

import app.core.Navigator;
import app.core.UserSession;

import dao.StickerPacksDao;
import dao.UsersStickersDao;

public class StickerStoreListActivity extends BaseActivity {

    /**
     * Handed to the adapter in initAdapter; click positions are used as indexes into this list, so
     * it must hold the same rows in the same order as the adapter.
     */
    public List<StickerPacksTable> stickerPacks;

    public StickerStoreAdapter adapter;

    public StickerStoreListBinding binding;

    /**
     * Number of packs asked for per page; a reply shorter than this is taken as the last page.
     */
    public final int pageSize = 20;

    /**
     * Zero-based index of the last page requested. It is raised before each load-more request and
     * lowered again if that request fails, so a retry asks for the same page.
     */
    public int page = 0;


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StickerStoreListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initItemDecoration();

        initData();

        initEvent();

    }

    public final void initItemDecoration() {
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EBEBEB")).sizeResId(R.dimen.divider)
                .marginResId(R.dimen.leftmargin, R.dimen.rightmargin).build());
    }

    public final void initAdapter() {
        adapter = new StickerStoreAdapter(stickerPacks);
        binding.recyclerView.setAdapter(adapter);
        // Load-more stays off until the first page arrives with rows; meanwhile the shimmer stands
        // in for the list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.showShimmerAdapter();
    }

    public final void initData() {
        stickerPacks = new ArrayList<>();
        initAdapter();
        // request
        new StickerPacksListCallback().request(page,pageSize);
    }


    public final void initEvent() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> openStickerDetail(adapter1, view, position));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> onAddStickerClick(adapter1, view, position));
    }

    private void openStickerDetail(BaseQuickAdapter adapter1, View view, int position) {
        Intent intent = new Intent(StickerStoreListActivity.this,StickerStoreDetailActivity.class);
        intent.putExtra("sticker_packs_id",stickerPacks.get(position).id);
        startActivity(intent);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before sending, so onErrorResult sees the failed page's number and can step back.
        page++;
        new StickerPacksListCallback().request(page,pageSize);
    }

    public class StickerPacksListCallback extends NewStickerPacksListRequest {

        @Override
        public void onPostExecute(List<StickerPacksTable> requestResult) {
            try {
                binding.refreshLayout.finishLoadMore();
                // For example, a reply of 20 rows leaves load-more on, 13 rows turns it off at the
                // size check below, and an empty or null reply turns it off at once.
                if (requestResult != null && requestResult.size() > 0) {

                    binding.refreshLayout.setEnableLoadMore(true);

                    for (StickerPacksTable stickerPacksTable:requestResult){
                        // Marks each pack as downloaded (1) or not (0) from the local user-sticker
                        // store, so its row button starts in the right state.
                        stickerPacksTable.downloadStatus = UsersStickersDao.isDownloaded(stickerPacksTable.id)?1:0;
                    }

                    adapter.addData(requestResult);

                    if (requestResult.size() < pageSize) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // True on the first page, so the shimmer is removed 300 ms after the first reply
                // whether or not it had rows.
                if (stickerPacks == null || stickerPacks.size() == 0 || page == 0) {

                    binding.recyclerView.postDelayed(() -> {
                        scrollList();
                    }, 300);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // Only a load-more request (page above 0) has a pending load-more to finish. The first
            // page was started without one, behind the shimmer.
            if (page > 0) {
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment from onLoadMore so the next load-more asks for this page
                // again.
                page--;
            } else {
                binding.recyclerView.hideShimmerAdapter();
            }
            ToastUtils.showShort(errorResult.msg);
        }

        private void scrollList() {
            binding.recyclerView.hideShimmerAdapter();
        }

    }

    private void onAddStickerClick(BaseQuickAdapter adapter1, View view, int position) {

        try {
            // Only clicks on the add button are handled; other child views are ignored.
            int i = view.getId();
            if (i == R.id.add_sticker) {
                StickerPacksTable stickerPacksTable = stickerPacks.get(position);
                if (stickerPacksTable != null) {

                    // Java groups && before ||, so the request is sent when a user is logged in
                    // and review mode is on, when the pack's isMember is false, or when the user's
                    // isMember is true; any other case opens the member centre instead.
                    if (UserSession.getInstance().getUser() != null &&
                            Navigator.getInstance().isReviewMode() ||
                            !stickerPacksTable.isMember ||
                            UserSession.getInstance().getUser().isMember
                    ) {

                        FancyButton addButton = (FancyButton) view;

                        AddStickerPackCallback addCallback = new AddStickerPackCallback();
                        // Keeps the pack so the callback can reset this row if the reply does not
                        // mark it downloaded.
                        addCallback.pack = stickerPacksTable;
                        addCallback.request(stickerPacksTable.id);

                        // 2 = downloading
                        stickerPacks.get(position).downloadStatus = 2;


                        // Redraws the tapped button as downloading at once, before the reply
                        // arrives.
                        adapter.updateDownloadState(addButton,stickerPacks.get(position));
                    }
                    else {
                        startActivity(new Intent(StickerStoreListActivity.this, MemberCentreActivity.class));
                    }

                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public class AddStickerPackCallback extends AddStickerPacksRequest {
        /**
         * The row set to downloading (2) when the request was sent; resetPack restores it.
         */
        private StickerPacksTable pack;

        @Override
        public void onPostExecute(UsersStickersTable usersStickersTable) {
            // Nothing is stored unless the reply carries a pack with at least one sticker;
            // otherwise the requested row's button is reset.
            if (usersStickersTable != null) {

                try {
                    if (usersStickersTable.stickerPack != null) {
                        if (usersStickersTable.stickerPack.stickers!=null && usersStickersTable.stickerPack.stickers.size()>0 ){

                            // A pack already stored is not saved again, but its rows are still
                            // marked downloaded below.
                            if (!UsersStickersDao.isDownloaded(usersStickersTable.stickerPack.id)){
                                // The pack is put, its sticker relation is filled from the reply's
                                // stickers and put again through the DAO, then it is linked to the
                                // user row before that row is saved; the posted event carries the
                                // stored pack.
                                StoreHolder.getStore().boxFor(StickerPacksTable.class).put(usersStickersTable.stickerPack);
                                usersStickersTable.stickerPack.sticker.addAll(usersStickersTable.stickerPack.stickers);

                                StickerPacksDao.put(usersStickersTable.stickerPack);
                                usersStickersTable.stickerPacks.setTarget(usersStickersTable.stickerPack);
                                UsersStickersDao.save(usersStickersTable);
                                EventBusHelper.getInstance().post(new StickerPacksTableHolder(usersStickersTable.stickerPack));
                            }

                            // Every row with the reply's pack id is set to downloaded, and its add
                            // button is looked up for the redraw.
                            for (int i=0 ; i<stickerPacks.size(); i++){
                                if (stickerPacks.get(i).id == usersStickersTable.stickerPack.id){
                                    FancyButton fancyButton = (FancyButton) adapter.getViewByPosition(i,R.id.add_sticker);
                                    StickerPacksTable stickerPacksTable = stickerPacks.get(i);
                                    // 1 = downloaded
                                    stickerPacksTable.downloadStatus = 1;
                                    adapter.updateDownloadState(fancyButton,stickerPacksTable);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
            // Runs after every reply. If the loop above already set the pack to 1, resetPack
            // returns at once; otherwise a row still downloading is put back to its stored state.
            resetPack();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            resetPack();
            ToastUtils.showShort(errorResult.msg);
        }

        private void resetPack() {
            // Acts only while the row is still downloading, so a row already marked downloaded is
            // left alone.
            if (pack == null || pack.downloadStatus != 2) return;
            pack.downloadStatus = UsersStickersDao.isDownloaded(pack.id)?1:0;
            int i = stickerPacks.indexOf(pack);
            // The list may no longer contain the pack, leaving nothing to redraw.
            if (i < 0) return;
            FancyButton fancyButton = (FancyButton) adapter.getViewByPosition(i,R.id.add_sticker);
            // getViewByPosition can return null when the row's view is not on screen; the status
            // is still updated in pack.
            if (fancyButton != null) {
                adapter.updateDownloadState(fancyButton,pack);
            }
        }
    }

}
