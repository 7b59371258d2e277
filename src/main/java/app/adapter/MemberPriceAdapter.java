/*
 * Shows membership plans and remembers one selected position. convert highlights only the row at
 * that position, and setSelectedPosition stores a new one and redraws every row. If a plan has no
 * payInfo, its name and price are cleared, and empty descriptions are hidden.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MemberPriceModel;

import java.text.DecimalFormat;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Membership plans; the first one is selected until the user picks another.
 */
public class MemberPriceAdapter extends BaseQuickAdapter<MemberPriceModel, BaseViewHolder> {
    /**
     * A value outside the list highlights no row. Because the field is public, a direct write
     * skips the redraw that setSelectedPosition does.
     */
    public int selectedPosition = 0;

    public MemberPriceAdapter(@Nullable List<MemberPriceModel> data) {
        super(R.layout.item_member_center_price, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected rows change
        // background.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberPriceModel item) {
        try {
            LinearLayout contentLay = helper.getView(R.id.content_lay);
            TextView productDesc = helper.getView(R.id.product_desc);
            TextView price = helper.getView(R.id.price);
            TextView priceDesc = helper.getView(R.id.price_desc);
            TextView tagDesc = helper.getView(R.id.tag_desc);
            // Clearing the text on rows without payInfo stops a reused row from showing another
            // plan's name or price.
            if (item.payInfo != null) {
                productDesc.setText(item.payInfo.productName);
                // For example, a price of 68 is shown as "68.00" inside rmb_symbol_format.
                price.setText(getContext().getString(R.string.rmb_symbol_format, new DecimalFormat("##0.00").format(item.payInfo.price)));
            } else {
                productDesc.setText("");
                price.setText("");
            }
            priceDesc.setText(item.priceDesc);
            priceDesc.setVisibility(TextUtils.isEmpty(item.priceDesc) ? View.GONE : View.VISIBLE);
            tagDesc.setText(item.tagDesc);
            // An empty tag becomes INVISIBLE and keeps its space, while an empty priceDesc above
            // becomes GONE and collapses.
            tagDesc.setVisibility(TextUtils.isEmpty(item.tagDesc) ? View.INVISIBLE : View.VISIBLE);
            // The row's current adapter position is compared with selectedPosition, so only a
            // matching row gets the selected background.
            contentLay.setBackgroundResource(selectedPosition == helper.getAdapterPosition()
                    ? R.drawable.corners_member_price_bg_select : R.drawable.corners_member_price_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
