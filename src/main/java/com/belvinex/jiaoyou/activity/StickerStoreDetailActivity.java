/*
 * Shows one sticker pack, fetched by the id in the "sticker_packs_id" intent extra, and lets the
 * user add it to their stickers. onCreate sizes the cover, starts PackDetailRequest and wires the
 * download button. When that request returns a pack, it is kept in stickerPack and bindPackDetail
 * fills the header, price and sticker grid. Both the page button and the per-sticker preview
 * dialog go through addStickerPack, which either opens MemberCentreActivity or sends
 * AddStickerPackRequest. That request moves the button through updateDownloadButton states 2, then
 * 1 or 0, and on success stores the pack locally and posts a StickerPacksTableHolder event.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.db.table.StickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.net.AddStickerPacksRequest;
import com.belvinex.jiaoyou.net.StickerPacksDetailRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import mehdi.sakout.fancybuttons.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.StickerStoreDetailAdapter;

import app.ui.binding.StickerStoreDetailBinding;

import app.db.StoreHolder;

import app.model.holder.StickerPacksTableHolder;

import util.ImageLoader;

import eventbus.EventBusHelper;

import app.core.Navigator;
import app.core.UserSession;

import dao.StickerPacksDao;
import dao.UsersStickersDao;

import okhttp3.Call;

public class StickerStoreDetailActivity extends BaseActivity {

    public StickerStoreDetailBinding binding;

    public StickerStoreDetailAdapter stickerAdapter;

    /**
     * Null until PackDetailRequest delivers a non-null pack in onPostExecute.
     */
    public StickerPacksTable stickerPack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickerStoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustCoverHeight();
        // Only the request starts here; the views are filled later, in bindPackDetail, when it
        // answers.
        requestPackDetail();
        setupDownloadButton();
    }


    public final void requestPackDetail() {
        // A missing extra yields -1, which skips the request, so the loading view stays in place.
        long id = getIntent().getLongExtra("sticker_packs_id", -1);
        if (id != -1) {
            new PackDetailRequest().request((int) id);
        }
    }

    /**
     * Called last in bindPackDetail, so stickerPack is already set; clicking a sticker opens its
     * preview dialog.
     */
    public final void setupStickerList() {
        stickerAdapter = new StickerStoreDetailAdapter(stickerPack.stickers);
        binding.recyclerView.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this::onStickerItemClick);
    }

    private void onStickerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's item is cast to StickersTable; any exception here, such as a bad position
        // or cast, is printed and the click is ignored.
        try {
            StickersTable sticker = (StickersTable) adapter.getData().get(position);
            showStickerDialog(sticker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void adjustCoverHeight() {
        // Cover height is 0.53 of ScreenUtils.getScreenWidth(); for example, 1080 gives (int) 572.4 = 572. The
        // detail and home screens use the same ratio.
        int height = (int) (ScreenUtils.getScreenWidth() * 0.53);
        binding.coverBg.getLayoutParams().height = height;
    }

    // state: 0 = not downloaded, 1 = already downloaded, 2 = downloading
    public final void updateDownloadButton(int state) {
        // Any other value leaves the button as it was. In state 0 the label reads member_free only
        // for a member pack while isReviewMode() is false; states 1 and 2 disable the button so it
        // cannot be tapped again.
        if (state == 0) {
            if (!Navigator.getInstance().isReviewMode() && stickerPack.isMember) {
                binding.addSticker.setText(getString(R.string.member_free));
            } else {
                binding.addSticker.setText(getString(R.string.download));
            }
            binding.addSticker.setEnabled(true);
        } else if (state == 1) {
            binding.addSticker.setText(getResources().getString(R.string.already_download));
            binding.addSticker.setEnabled(false);
        } else if (state == 2) {
            binding.addSticker.setText(getResources().getString(R.string.downloading));
            binding.addSticker.setEnabled(false);
        }
    }

    public final void bindPackDetail() {
        // The loading shimmer is hidden and faded out over 400 ms while rootLay fades in, so the
        // placeholder gives way to the content.
        binding.include.loadingView.stopShimmer();
        binding.include.loadingView.setVisibility(View.GONE);
        Animation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(400);
        binding.include.loadingView.startAnimation(aa);

        binding.rootLay.setVisibility(View.VISIBLE);
        Animation va = new AlphaAnimation(0.0f, 1.0f);
        va.setDuration(400);
        binding.rootLay.startAnimation(va);

        ImageLoader.load(this, binding.stickerImg, stickerPack.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
        ImageLoader.load(this, binding.coverBg, stickerPack.coverUrl, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg);
        binding.title.setText(stickerPack.name);
        binding.description.setText(stickerPack.description);

        if (stickerPack.isAnim) {
            binding.animTag.setVisibility(View.VISIBLE);
        } else {
            binding.animTag.setVisibility(View.GONE);
        }

        // titleView comes from BaseActivity and may be null, in which case only the in-page title
        // shows the name.
        if (titleView != null) {
            titleView.setText(stickerPack.name);
        }

        // Same member test as the download button, so the price and the button label always agree.
        if (!Navigator.getInstance().isReviewMode() && stickerPack.isMember) {
            binding.price.setTextColor(Color.parseColor("#34A853"));
            binding.price.setText(R.string.member_free);
        } else {
            binding.price.setTextColor(Color.parseColor("#888888"));
            binding.price.setText(R.string.free);
        }

        // The first button state comes from the local record of downloaded packs, not from the
        // server reply.
        if (UsersStickersDao.isDownloaded(stickerPack.id)) {
            updateDownloadButton(1);
        } else {
            updateDownloadButton(0);
        }

        setupStickerList();
    }

    public final void showStickerDialog(StickersTable sticker) {
        try {
            // Builds a preview for one sticker; dialog.show() runs before the lookups and
            // listeners below, so the dialog is already visible when they are set.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_07, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }
            dialog.show();

            ImageView stickerView = view.findViewById(R.id.sticker_img);
            ImageView close = view.findViewById(R.id.close);
            FancyButton addSticker = view.findViewById(R.id.add_sticker);

            if (!Navigator.getInstance().isReviewMode() && stickerPack.isMember) {
                addSticker.setText(getString(R.string.member_free));
            } else {
                addSticker.setText(getString(R.string.download));
            }

            // A pack that is already downloaded overrides the label set just above and disables
            // the dialog's button.
            if (UsersStickersDao.isDownloaded(stickerPack.id)) {
                addSticker.setText(getResources().getString(R.string.already_download));
                addSticker.setEnabled(false);
            }

            // The preview is a square half of ScreenUtils.getScreenWidth(); for example, 1080 gives 540 by 540.
            int width = ScreenUtils.getScreenWidth() / 2;
            stickerView.getLayoutParams().width = width;
            stickerView.getLayoutParams().height = width;
            // A non-empty animated URI wins over the static uri.
            if (!TextUtils.isEmpty(sticker.animatedUri)) {
                ImageLoader.loadAnimated(this, stickerView, sticker.animatedUri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            } else {
                ImageLoader.load(this, stickerView, sticker.uri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            }

            close.setOnClickListener(view1 -> dismissDialog(dialog, view1));
            addSticker.setOnClickListener(view1 -> onDialogAddClick(dialog, view1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDialogAddClick(AlertDialog dialog, View view) {
        // The dialog closes before the add starts, so the progress shows only on the page's own
        // button.
        dialog.dismiss();
        addStickerPack();
    }

    private void onDownloadButtonClick(View view) {
        addStickerPack();
    }

    public final void setupDownloadButton() {
        binding.addSticker.setOnClickListener(this::onDownloadButtonClick);
    }

    public final void addStickerPack() {
        try {
            // A member-only pack for a user who is not a member opens MemberCentreActivity instead
            // of sending a request; while isReviewMode() is true, every pack goes straight to the
            // request.
            if (!Navigator.getInstance().isReviewMode() && stickerPack.isMember && !UserSession.getInstance().getUser().isMember) {
                startActivity(new Intent(StickerStoreDetailActivity.this, MemberCentreActivity.class));
            } else {
                new AddStickerPackRequest().request(stickerPack.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class PackDetailRequest extends StickerPacksDetailRequest {

        @Override
        public void onPostExecute(StickerPacksTable stickerPack) {
            // A null pack leaves the loading view showing.
            if (stickerPack != null) {
                StickerStoreDetailActivity.this.stickerPack = stickerPack;
                bindPackDetail();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errResult) {
            ToastUtils.showShort(errResult.msg);
        }
    }

    public class AddStickerPackRequest extends AddStickerPacksRequest {

        @Override
        public Call request(long id) {
            // State 2 disables the button before the call goes out, so further taps do nothing
            // until onPostExecute or onErrorResult sets 1 or 0.
            updateDownloadButton(2);
            return super.request(id);
        }

        @Override
        public void onPostExecute(UsersStickersTable usersStickers) {
            try {
                // Outcomes: no reply gives 0; a pack not yet stored locally with at least one
                // sticker is saved and gives 1; such a pack with no stickers gives 0; a pack
                // already stored gives 1; a reply without a pack gives 0.
                if (usersStickers != null) {
                    if (usersStickers.stickerPack != null && !UsersStickersDao.isDownloaded(usersStickers.stickerPack.id)) {
                        if (usersStickers.stickerPack != null && usersStickers.stickerPack.stickers != null && usersStickers.stickerPack.stickers.size() > 0) {
                            // The pack is put in its box first, then its sticker relation is
                            // filled from stickers and cached, and only then is it linked to the
                            // user record and saved; the event announces the new pack.
                            StoreHolder.getStore().boxFor(StickerPacksTable.class).put(usersStickers.stickerPack);
                            usersStickers.stickerPack.sticker.addAll(usersStickers.stickerPack.stickers);
                            StickerPacksDao.cache(usersStickers.stickerPack);
                            usersStickers.stickerPacks.setTarget(usersStickers.stickerPack);
                            UsersStickersDao.save(usersStickers);
                            updateDownloadButton(1);
                            EventBusHelper.getInstance().post(new StickerPacksTableHolder(usersStickers.stickerPack));
                        } else {
                            updateDownloadButton(0);
                        }
                    } else {
                        updateDownloadButton(usersStickers.stickerPack != null ? 1 : 0);
                    }
                } else {
                    updateDownloadButton(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onErrorResult(ErrorResult errResult) {
            ToastUtils.showShort(errResult.msg);
            // Resetting to 0 re-enables the button after the disabled downloading state.
            updateDownloadButton(0);
        }
    }

}
