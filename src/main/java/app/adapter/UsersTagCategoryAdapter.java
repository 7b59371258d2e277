/*
 * Shows each tag category as a title above a flow layout of selectable tags. Each bind creates a
 * new UsersTagFlowAdapter, restores the checked tags from each tag's isSel flag, and caps the
 * number of selections at the configured maximum. Tapping a tag flips its isSel in the model, so
 * the model holds the selection and it survives rebinding.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersTagCategoryModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.ConfigManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class UsersTagCategoryAdapter extends BaseQuickAdapter<UsersTagCategoryModel, BaseViewHolder> {
    public UsersTagCategoryAdapter(@Nullable List<UsersTagCategoryModel> data) {
        super(R.layout.item_edit_users_tags_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UsersTagCategoryModel usersTagCategoryModel) {
        try {
            TextView tvName = holder.getView(R.id.name);
            TagFlowLayout flowlayout = holder.getView(R.id.flowlayout);
            // The cap is read from ConfigManager on every bind, so a config change applies the
            // next time the row is bound.
            flowlayout.setMaxSelectCount(ConfigManager.getInstance().getConfig().getMaxTagSel());

            tvName.setText(usersTagCategoryModel.name);
            TagAdapter tagFlowLayoutAdapterAdapter = new UsersTagFlowAdapter(usersTagCategoryModel.usersTags, getContext());
            flowlayout.setAdapter(tagFlowLayoutAdapterAdapter);

            // Collects the indices of tags already marked isSel. For example, flags [false, true,
            // true] give {1, 2}.
            List<Integer> selPos = new ArrayList<>();
            for (int i = 0; i < usersTagCategoryModel.usersTags.size(); i++) {
                if (usersTagCategoryModel.usersTags.get(i).isSel) {
                    selPos.add(i);
                }
            }
            tagFlowLayoutAdapterAdapter.setSelectedList(new HashSet<>(selPos));

            // The listener captures this row's model, so the toggle changes only this category's
            // tags.
            flowlayout.setOnTagClickListener(
                    (view, position, parent) -> toggleTag(usersTagCategoryModel, view, position, parent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches only the model, flipping isSel at the tapped position. The false return is handed
     * back to the flow layout as the click result.
     */
    public static boolean toggleTag(UsersTagCategoryModel usersTagCategoryModel, View view, int position, FlowLayout parent) {
        // 标签被选中/取消选中
        usersTagCategoryModel.usersTags.get(position).isSel = !usersTagCategoryModel.usersTags.get(position).isSel;
        return false;
    }
}
