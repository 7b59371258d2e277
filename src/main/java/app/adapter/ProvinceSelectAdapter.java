/*
 * Lists provinces by name. The selected row gets a fixed grey background, and every other row gets
 * the theme's selectable background back. The int field selectedPosition starts at 0, so the first
 * row is highlighted until setSelectedPosition is called.
 */
package app.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.ProvinceModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProvinceSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ProvinceModel, BaseViewHolder> {

    public int selectedPosition;

    public ProvinceSelectAdapter(@Nullable List<ProvinceModel> data) {
        super(R.layout.item_province_sel, data);
    }

    public void setSelectedPosition(int pos) {
        // Negative positions and ones at or past the list size are ignored; the full redraw clears the
        // previous highlight.
        if (pos < 0 || pos >= getData().size()) return;
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProvinceModel item) {
        try {
            TextView tv1 = holder.getView(R.id.tv1);
            tv1.setText(item.name);
            // Compares against the holder's current adapter position, so the highlight follows the
            // position, not the ProvinceModel.
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            } else {
                // selectableItemBackground may resolve to a drawable resource or, when resourceId
                // is 0, to a plain colour held in data. Each unselected row is reset this way
                // because a recycled view keeps the grey of a row selected earlier.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                if (outValue.resourceId != 0) {
                    holder.itemView.setBackgroundResource(outValue.resourceId);
                } else {
                    holder.itemView.setBackgroundColor(outValue.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
