/*
 * Shows place search results, each row with the place title and its snippet as the address line.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.PoiModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Place search results: name and address, no selection mark.
 */
public class SearchAdapter extends BaseQuickAdapter<PoiModel, BaseViewHolder> {
    public SearchAdapter(@Nullable List<PoiModel> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PoiModel item) {
        try {
            TextView title = helper.getView(R.id.title);
            TextView address = helper.getView(R.id.address);
            title.setText(item.title);
            address.setText(item.snippet);
            // item_poi carries a check mark view, and it is hidden on every bind, so no search
            // result row ever shows one.
            helper.getView(R.id.checkmark).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
