/*
 * Shows sticker packs as rows of icon and name. Each pack's iconUrl goes through ImageLoader with
 * default_sticker_bg as both fallback drawables.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;

import java.util.List;

import util.ImageLoader;

public class StickerPacksAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {

    public StickerPacksAdapter(@androidx.annotation.Nullable List<StickerPacksTable> data) {
        super(R.layout.item_sticker_store_01, data);
    }

    @Override
    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, StickerPacksTable item) {
        try {
            ImageView sticker_img = helper.getView(R.id.sticker_img);
            TextView title = helper.getView(androidx.media.R.id.title);
            // The image and the title are both set on every bind, so a recycled row never keeps
            // the previous pack's content.
            ImageLoader.load(getContext(), sticker_img, item.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            title.setText(item.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
