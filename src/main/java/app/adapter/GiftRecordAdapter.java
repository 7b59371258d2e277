/*
 * Shows received gift images as tiles in a row sized so about four and a half fit across the
 * screen. The first position gets a wider left padding. Tile size is worked out again on every
 * bind from the screen width and two dp spacings.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftRecordModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecordModel, BaseViewHolder> {
    public GiftRecordAdapter(@Nullable List<GiftRecordModel> data) {
        super(R.layout.item_home_gift, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftRecordModel item) {
        try {
            ImageView avatarView = holder.getView(R.id.gift_img);
            LinearLayout linearLayout = holder.getView(R.id.root_lay);
            ImageLoader.loadGiftImage(getContext(), avatarView, item.giftImg);

            // Example: getScreenWidth() is 1080, leftRight is 45 and middle is 24. Then va = 24*9 + 21 =
            // 237, and wh = (1080-237)/4.5 = 187.
            int screenWidth = ScreenUtils.getScreenWidth();
            int leftRight = SizeUtils.dp2px(15);
            int middle = SizeUtils.dp2px(8);
            // Gaps across 4.5 tiles: each tile has middle padding on both sides, giving 9 middles.
            // The first tile swaps one middle for leftRight, which adds leftRight minus middle.
            double va = (int) (middle * 9.0 + (leftRight - middle));
            double scale = 4.5;
            int wh = (int) ((screenWidth - va) / scale);

            // Padding is reset on every bind. Without that, a reused view that once sat at
            // position 0 would keep the wider left padding.
            linearLayout.setPadding(middle, 0, middle, 0);
            if (holder.getAdapterPosition() == 0) {
                linearLayout.setPadding(leftRight, 0, middle, 0);
            }
            // The cast needs the gift image's parent in item_home_gift to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
            layoutParams.width = wh;
            layoutParams.height = wh;
            avatarView.setLayoutParams(layoutParams);
            // The image sits inset by a sixth of the tile, for example 187 / 6 = 31 pixels on each
            // side.
            int padding = wh / 6;
            avatarView.setPadding(padding, padding, padding, padding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
