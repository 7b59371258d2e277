package chattoolbar.ui;

import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.toolbar.core.ImageLoaderHolder;

/**
 * Grid cell for one sticker: its name plus an image sized from getScreenWidth().
 */
public class StickerAdapter extends BaseQuickAdapter<StickersModel, BaseViewHolder> {



    public StickerAdapter(@Nullable List<StickersModel> data) {
        super(R.layout.item_sticker, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StickersModel item) {

        ImageView imgSticker = helper.getView(R.id.sticker_img);
        TextView title =  helper.getView(R.id.title);

        title.setText(item.name);

        // The cell is a quarter of getScreenWidth() and the image takes 70% of that. With getScreenWidth() = 1080 the
        // cell is 270 and the image 189 on each side.
        double sizeNum = ScreenUtils.getScreenWidth() / 4.0;

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)imgSticker.getLayoutParams();

        int layWH = (int) (sizeNum*0.7);
        imgParams.width = layWH;
        imgParams.height = layWH;

        // With no loader set, no image request is made for this cell.
        if(ImageLoaderHolder.getInstance().getLoader()!=null)
            ImageLoaderHolder.getInstance().getLoader().loadWithPlaceholder(getContext(),
                    imgSticker, item.url,
                    R.drawable.emojitoolbar_default_sticker_bg, R.drawable.emojitoolbar_default_sticker_bg);
    }
}
