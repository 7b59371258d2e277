/*
 * Shows the stickers of one pack in cells sized from the screen width. Each cell loads its sticker
 * uri with the chat toolbar's default image drawable as both fallbacks.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.StickersTable;

import java.util.List;

import util.ImageLoader;

public class StickerStoreDetailAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<StickersTable, BaseViewHolder> {

    public StickerStoreDetailAdapter(@androidx.annotation.Nullable List<StickersTable> data) {
        super(R.layout.item_sticker_store_detail, data);
    }

    @Override
    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, StickersTable item) {
        try {
            LinearLayout root_lay = helper.getView(R.id.root_lay);
            ImageView sticker_img = helper.getView(R.id.sticker_img);
            // The cell side is a quarter of ScreenUtils.getScreenWidth(), truncated; for 1080 that gives 270 and
            // a 189 sticker.
            int width = (int) (ScreenUtils.getScreenWidth() / 4d);
            // Only the cell height is set here; its width is left to the layout.
            root_lay.getLayoutParams().height = width;
            // The sticker takes 70% of the cell on both sides, so the image is square and centred
            // inside a margin of the remaining 30%.
            int sticker_size = (int) (width * 0.7);
            ViewGroup.LayoutParams lp = sticker_img.getLayoutParams();
            lp.height = sticker_size;
            lp.width = sticker_size;
            ImageLoader.load(getContext(), sticker_img, item.uri, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
