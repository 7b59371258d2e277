/*
 * Lists points of interest, showing a title and snippet per row and a checkmark on the row whose
 * adapter position equals selectedPosition. A selection change goes through updateSelection and
 * redraws the whole list.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.PoiModel;

import java.util.List;

import androidx.annotation.NonNull;

public class PoiAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PoiModel, BaseViewHolder> {

    public int selectedPosition;

    public PoiAdapter(List<PoiModel> data, int selectedPosition) {
        super(R.layout.item_poi, data);
        this.selectedPosition = selectedPosition;
    }

    /**
     * refreshSelection overwrites selectedPosition with its argument, so the call with the new
     * position has to come last. Afterwards selectedPosition holds the new value, and the list has
     * been redrawn twice.
     */
    public void updateSelection(int oldPos, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        refreshSelection(oldPos);
        refreshSelection(selectedPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PoiModel item) {
        try {
            TextView titleView = helper.getView(androidx.media.R.id.title);
            TextView addressView = helper.getView(R.id.address);
            ImageView checkmark = helper.getView(R.id.checkmark);
            titleView.setText(item.title);
            addressView.setText(item.snippet);
            // The checkmark is hidden on every other row so a recycled view does not keep a
            // previous one.
            if (selectedPosition == helper.getAdapterPosition()) {
                checkmark.setVisibility(View.VISIBLE);
            } else {
                checkmark.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSelection(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

}
