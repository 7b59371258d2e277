/*
 * Binds store sticker packs to rows with an icon, name, description, a member price label and an
 * add button. The add button is registered as a child click view for the caller's listener. Its
 * text and enabled state come from updateDownloadState, which convert calls on every bind. Callers
 * can also call it on a visible button when a pack's downloadStatus changes.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.core.Navigator;
import mehdi.sakout.fancybuttons.FancyButton;
import util.ImageLoader;

/**
 * Sticker store rows with an add button that shows the pack's download state
 * (downloadStatus 0 not downloaded, 1 downloaded, 2 downloading).
 */
public class StickerStoreAdapter extends BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {
    public StickerStoreAdapter(@Nullable List<StickerPacksTable> data) {
        super(R.layout.item_sticker_store_02, data);
        // Routes taps on the add button to the item child click listener.
        addChildClickViewIds(R.id.add_sticker);
    }

    /**
     * Does nothing when either argument is null.
     */
    public void updateDownloadState(FancyButton button, StickerPacksTable item) {
        if (button == null || item == null) {
            return;
        }
        // Downloaded (1) and downloading (2) both disable the button so it takes no taps; any
        // other value, 0 included, shows the download text and enables it.
        if (item.downloadStatus == 1) {
            button.setText(getContext().getString(R.string.already_download));
            button.setEnabled(false);
        } else if (item.downloadStatus == 2) {
            button.setText(getContext().getString(R.string.downloading));
            button.setEnabled(false);
        } else {
            button.setText(getContext().getString(R.string.download));
            button.setEnabled(true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StickerPacksTable item) {
        try {
            ImageView stickerImg = helper.getView(R.id.sticker_img);
            TextView title = helper.getView(R.id.title);
            TextView artist = helper.getView(R.id.artist);
            TextView price = helper.getView(R.id.price);
            // The same default background is used as placeholder and as error image.
            ImageLoader.load(getContext(), stickerImg, item.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            title.setText(item.name);
            artist.setText(item.description);
            artist.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
            // Outside review mode a members-only pack is marked as free for members.
            if (item.isMember && !Navigator.getInstance().isReviewMode()) {
                price.setText(R.string.member_free);
                price.setVisibility(View.VISIBLE);
            } else {
                // Hidden in every other case, so a recycled row never keeps the member label from
                // a previous pack.
                price.setVisibility(View.GONE);
            }
            // helper.getView is generic, so the add button comes back typed as FancyButton here
            // without a cast.
            updateDownloadState(helper.getView(R.id.add_sticker), item);
        } catch (Exception e) {
            // Failures are only printed, and the row stays partly bound.
            e.printStackTrace();
        }
    }
}
