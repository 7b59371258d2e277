/*
 * Binds one gift store cell: a square image an eighth of the screen width wide, loaded with Glide,
 * plus the name, a price formatted through coin_num_format, and a tag shown only when the item has
 * one. The whole bind is inside one try, so an exception (for example a failed cast) leaves the
 * rest of the cell unset and is only printed.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftStoreAdapter extends BaseQuickAdapter<GiftStoreModel, BaseViewHolder> {
    public GiftStoreAdapter(@Nullable List<GiftStoreModel> data) {
        super(R.layout.item_gift_store, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftStoreModel item) {
        try {
            ImageView imgView = holder.getView(R.id.img);
            // The title id is read from androidx.media.R, so the layout's title view must use that
            // same id.
            TextView titleView = holder.getView(androidx.media.R.id.title);
            TextView priceView = holder.getView(R.id.price);
            TagView tagView = holder.getView(R.id.tag);

            // The cast needs the image's parent in item_gift_store to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imgView.getLayoutParams();
            // The image side is an eighth of ScreenUtils.getScreenWidth(); for example, 1080 gives 135.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 4.0 * 0.5);
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 4.0 * 0.5);

            Glide.with(getContext())
                    .load(item.img)
                    .into(imgView);

            titleView.setText(item.name);
            // item.price is passed as the format argument of the coin_num_format string resource.
            priceView.setText(getContext().getString(R.string.coin_num_format, item.price));
            //标签
            if (!TextUtils.isEmpty(item.tag)) {
                // Both branches set visibility because cells are reused; a tag from an earlier
                // item must be hidden again.
                tagView.setText(item.tag);
                tagView.setVisibility(View.VISIBLE);
            } else
                tagView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
