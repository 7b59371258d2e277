/*
 * Binds each MoreModel to one grid cell, showing a tinted icon inside a colored circle above its
 * title. Sizes come from getScreenWidth() at bind time rather than from the layout, so the square
 * and the icon are resized on every bind.
 */
package chattoolbar.ui;

import androidx.annotation.Nullable;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.MoreModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MoreAdapter extends BaseQuickAdapter<MoreModel, BaseViewHolder> {

    public MoreAdapter(@Nullable List<MoreModel> data) {
        super(R.layout.item_more, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MoreModel item) {

        ImageView imgCirle = helper.getView(R.id.img);
        TextView title =  helper.getView(R.id.title);
        LinearLayout imgBg = helper.getView(R.id.img_bg_lay);
        // The cell is a third of getScreenWidth(). The square is half of that and the icon half of the
        // square. With getScreenWidth() = 1080 that gives 360, 180 and 90.
        double sizeNum = ScreenUtils.getScreenWidth()/3.0;

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)imgBg.getLayoutParams();

        int layWH = (int) (sizeNum*0.5);
        imgParams.width = layWH;
        imgParams.height = layWH;

        int sizeHC = (int) (layWH*0.5);

        LinearLayout.LayoutParams imgCirleParams = (LinearLayout.LayoutParams)imgCirle.getLayoutParams();
        imgCirleParams.width = sizeHC;
        imgCirleParams.height = sizeHC;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(item.bgColor);
        // The radius equals the whole side, and GradientDrawable clamps a radius to half the
        // smaller side, so the square background is drawn as a circle.
        drawable.setCornerRadius(layWH);

        imgBg.setBackground(drawable);

        // The color filter tints the icon with iconColor whatever the drawable's own colors are.
        imgCirle.setColorFilter(item.iconColor);
        imgCirle.setImageResource(item.iconRes);

        title.setText(item.title);
    }
}
