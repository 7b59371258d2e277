/*
 * Binds each JobModel to a row that shows only the job name. Binding errors are printed and
 * ignored.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.JobModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class JobAdapter extends BaseQuickAdapter<JobModel, BaseViewHolder> {
    public JobAdapter(@Nullable List<JobModel> data) {
        super(R.layout.item_job, data);
    }

    /**
     * getView is cast to TextView. A layout whose name view has another type would throw, and the
     * catch below would absorb it.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, JobModel jobModel) {
        try {
            ((TextView) holder.getView(R.id.name)).setText(jobModel.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
