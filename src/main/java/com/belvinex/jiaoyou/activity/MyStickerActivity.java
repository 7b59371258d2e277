/*
 * Shows the sticker packs stored in the local database and lets the user open or remove one.
 * onCreate styles the divider, then loadStickers reads every pack row and setupAdapter wires an
 * empty view and two click handlers. Removing a pack deletes the local row and the list row at
 * once, posts the pack id on the event bus, and then sends a delete request to the server with a
 * loading dialog shown until it answers.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.net.DeleteStickerPacksRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.MyStickerAdapter;
import app.ui.binding.MyStickerBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import app.model.holder.LongHolder;
import app.loading.LoadingHelper;

import eventbus.EventBusHelper;

import dao.StickerPacksDao;

import okhttp3.Call;

public class MyStickerActivity extends BaseActivity {

    public MyStickerBinding    binding;
    public MyStickerAdapter    adapter;
    public List<StickerPacksTable> stickers;

    /**
     * Acts only on the view with id remove_sticker; other child clicks routed here are ignored.
     * The model is read before removeItem so its id is still at hand for the event and the
     * request. A failed server call only shows a toast, and the local row and list entry are not
     * restored.
     */
    private void onRemoveClick(BaseQuickAdapter parent, View view, int position) {
        try {
            if (view.getId() == R.id.remove_sticker) {
                StickerPacksTable stickerPacksTable = stickers.get(position);
                StickerPacksDao.deleteById(stickerPacksTable.id);
                adapter.removeItem(position);
                EventBusHelper.getInstance().post(new LongHolder(stickerPacksTable.id));
                DeleteStickerCallback deleteStickerCallback = new DeleteStickerCallback();
                deleteStickerCallback.request(stickerPacksTable.id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The size check drops a click whose position is past the end of the list, for example one
     * that arrives after a removal shrank it.
     */
    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        try {
            if (stickers.size() > position){
                Intent intent = new Intent(this, StickerStoreDetailActivity.class);
                intent.putExtra("sticker_packs_id", stickers.get(position).id);
                startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates against the RecyclerView's parent without attaching, so the empty view gets fitting
     * layout params; the adapter shows it while stickers is empty.
     */
    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(R.string.empty_tips_08);
        return view;
    }

    public final void loadStickers() {
        // Replaces the list on each call; the adapter built next wraps this list, so the click
        // handlers index it by position.
        stickers = StickerPacksDao.queryAll();
        setupAdapter();
    }

    public final void setupAdapter() {
        adapter = new MyStickerAdapter(stickers);
        adapter.setEmptyEnabled(true);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));
        adapter.setOnRemoveClickListener((parent, view, position) -> onRemoveClick(parent, view, position));
    }

    public final void setupRecyclerView() {
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EBEBEB"))
                    .sizeResId(R.dimen.divider)
                    .marginResId(R.dimen.leftmargin, R.dimen.rightmargin)
                .build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MyStickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupRecyclerView();

        loadStickers();
    }

    /**
     * One instance serves one delete request: request shows the loading dialog before sending, and
     * both outcomes dismiss it, the error path also showing the server message.
     */
    public class DeleteStickerCallback extends DeleteStickerPacksRequest {

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().dismiss();
            ToastUtils.showShort(result.msg);
        }

        @Override
        public Call request(long stickerPacksId) {
            LoadingHelper.getInstance().showMessageRes(MyStickerActivity.this, R.string.dialog_request_submit);
            return super.request(stickerPacksId);
        }

        @Override
        public void onPostExecute(Boolean result) {
            LoadingHelper.getInstance().dismiss();
        }
    }
}
