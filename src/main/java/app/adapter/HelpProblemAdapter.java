/*
 * Binds help problems as numbered rows whose number badge takes its background colour, in turn,
 * from the help_colors string array.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.HelpProblemModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HelpProblemAdapter extends BaseQuickAdapter<HelpProblemModel, BaseViewHolder> {
    public HelpProblemAdapter(@Nullable List<HelpProblemModel> data) {
        super(R.layout.item_help_problem, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpProblemModel item) {
        try {
            TagView sequenceView = holder.getView(R.id.sequence);
            TextView titleView = holder.getView(androidx.media.R.id.title);

            sequenceView.setText(String.valueOf(holder.getAdapterPosition() + 1));
            titleView.setText(item.title);

            String[] colors = getContext().getResources().getStringArray(R.array.help_colors);
            // Colours repeat by position; with three colours, position 4 uses colors[1]. Each
            // entry must be a colour string that Color.parseColor accepts; a bad entry throws,
            // which is caught, leaving the badge uncoloured.
            sequenceView.setBackgroundColor(Color.parseColor(colors[holder.getAdapterPosition() % colors.length]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
