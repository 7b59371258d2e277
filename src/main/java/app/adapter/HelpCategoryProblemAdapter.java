/*
 * Binds the problems of one help category as numbered rows showing each problem's title. The
 * number is taken from the row's position, counting from 1.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.HelpProblemModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HelpCategoryProblemAdapter extends BaseQuickAdapter<HelpProblemModel, BaseViewHolder> {
    public HelpCategoryProblemAdapter(@Nullable List<HelpProblemModel> data) {
        super(R.layout.item_help_category_problem, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpProblemModel item) {
        try {
            TagView sequenceView = holder.getView(R.id.sequence);
            TextView titleView = holder.getView(androidx.media.R.id.title);

            // The number is set only at bind time, so inserting or removing rows needs the
            // affected rows rebound to renumber them.
            sequenceView.setText(String.valueOf(holder.getAdapterPosition() + 1));
            titleView.setText(item.title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
