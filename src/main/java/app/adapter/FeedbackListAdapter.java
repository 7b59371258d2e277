/*
 * Lists the user's submitted feedback entries. Each row shows a sequence number and the feedback
 * text, and binding errors are printed and ignored.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackModel, BaseViewHolder> {
    public FeedbackListAdapter(@Nullable List<FeedbackModel> data) {
        super(R.layout.item_my_feedback, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackModel feedbackModel) {
        try {
            TagView sequence = holder.getView(R.id.sequence);
            TextView title = holder.getView(androidx.media.R.id.title);

            // The number comes from the holder's position, not from the model. Position 0 shows
            // "1" and position 4 shows "5", so reordering the list renumbers the rows when they
            // are rebound.
            sequence.setText(String.valueOf(holder.getAdapterPosition() + 1));
            title.setText(feedbackModel.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
