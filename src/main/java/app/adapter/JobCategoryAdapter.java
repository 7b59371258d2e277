/*
 * Shows job categories with an icon and name, and highlights the single row at selectedPosition.
 * setSelectedPosition moves the highlight and rebinds the whole list. convert paints the selected
 * row grey and gives every other row the theme's selectable background.
 */
package app.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.model.JobCategoryModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class JobCategoryAdapter extends BaseQuickAdapter<JobCategoryModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public JobCategoryAdapter(@Nullable List<JobCategoryModel> data) {
        super(com.belvinex.jiaoyou.R.layout.item_job_category, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, JobCategoryModel jobCategoryModel) {
        try {
            ImageView icon = holder.getView(R.id.icon);
            TextView name = holder.getView(com.belvinex.jiaoyou.R.id.name);

            ImageLoader.loadIcon(getContext(), icon, jobCategoryModel.icon);
            name.setText(jobCategoryModel.name);

            if (holder.getAdapterPosition() == selectedPosition) {
                holder.itemView.setBackgroundColor(Color.parseColor("#dedede"));
            } else {
                // Resolves the theme's selectableItemBackground. When the attribute names a
                // resource, that drawable is used; otherwise its raw data value is applied as a
                // color.
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                int background = typedValue.resourceId;
                if (background != 0) {
                    holder.itemView.setBackgroundResource(background);
                } else {
                    holder.itemView.setBackgroundColor(typedValue.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions such as -1 or getData().size() are ignored and the current
        // highlight stays.
        if (position < 0 || position >= getData().size()) {
            return;
        }
        selectedPosition = position;
        // A full refresh, so both the previously highlighted row and the newly selected row are
        // rebound.
        notifyDataSetChanged();
    }
}
