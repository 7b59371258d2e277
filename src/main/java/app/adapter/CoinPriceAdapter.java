/*
 * Lists coin purchase options, keeps one highlighted, and copies the highlighted price into an
 * external priceView supplied by the caller. The choice lives in selectedPosition, where -1 means
 * nothing has been chosen yet. setSelectedPosition changes it and redraws every row, and convert
 * sets it itself the first time it binds an item flagged defaultSel. Each bind formats the price
 * to two decimals, shows the coin count, and hides the tag label when it has no text.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.CoinPriceModel;

import java.text.DecimalFormat;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CoinPriceAdapter extends BaseQuickAdapter<CoinPriceModel, BaseViewHolder> {

    /**
     * Optional; when it is null, the choice shows only in the row backgrounds.
     */
    public TextView priceView;

    /**
     * Adapter position of the highlighted row, or -1 before any choice or default has been
     * applied.
     */
    public int selectedPosition = -1;

    public CoinPriceAdapter(@Nullable List<CoinPriceModel> data, TextView priceView) {
        super(R.layout.item_coin_price, data);
        this.priceView = priceView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed so the previously highlighted row is redrawn with the plain
        // background, not only the new one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoinPriceModel item) {
        try {
            //类型转换
            TextView price = helper.getView(R.id.price);
            TextView number = helper.getView(R.id.number);
            TextView tagDesc = helper.getView(R.id.tag_desc);
            LinearLayout contentLay = helper.getView(R.id.content_lay);
            //赋值
            DecimalFormat df = new DecimalFormat("##0.00");
            price.setText(getContext().getString(R.string.rmb_symbol_format, df.format(item.price)));
            number.setText(getContext().getString(R.string.coin_num_format, item.number));
            if (!TextUtils.isEmpty(item.tagDesc)) {
                tagDesc.setText(item.tagDesc);
                tagDesc.setVisibility(View.VISIBLE);
            } else {
                tagDesc.setVisibility(View.GONE);
            }
            //判断状态
            if (item.defaultSel && this.selectedPosition == -1) {
                this.selectedPosition = helper.getAdapterPosition();
                //赋值
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg_select);
                if (priceView != null) {
                    priceView.setText(getContext().getString(R.string.rmb_symbol_format, df.format(item.price)));
                }
            } else if (this.selectedPosition == -1 || this.selectedPosition != helper.getAdapterPosition()) {
                //赋值
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg);
            } else {
                //赋值
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg_select);
                // The highlighted row also writes its price into priceView, so that label follows
                // whichever row was last bound as selected.
                if (priceView != null) {
                    priceView.setText(getContext().getString(R.string.rmb_symbol_format, df.format(item.price)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
