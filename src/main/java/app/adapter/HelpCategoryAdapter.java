/*
 * Binds help categories as numbered rows showing the category name and its description. The number
 * comes from the row's position in the adapter, not from the model.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.HelpCategoryModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HelpCategoryAdapter extends BaseQuickAdapter<HelpCategoryModel, BaseViewHolder> {
    public HelpCategoryAdapter(@Nullable List<HelpCategoryModel> data) {
        super(R.layout.item_help_category, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCategoryModel item) {
        try {
            TagView sequenceView = holder.getView(R.id.sequence);
            TextView titleView = holder.getView(androidx.media.R.id.title);
            TextView descriptionView = holder.getView(R.id.description);

            // Numbers start at 1. They are set only when a row binds, so rows that move without
            // being rebound keep their old numbers.
            sequenceView.setText(String.valueOf(holder.getAdapterPosition() + 1));
            titleView.setText(item.name);
            descriptionView.setText(item.description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
