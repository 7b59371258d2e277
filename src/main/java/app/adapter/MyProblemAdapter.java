/*
 * Fills each item_my_problem_sel row with the question text from MyProblemModel.content. Any
 * exception is printed and the row is left as it was.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MyProblemModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Questions the user can pick to answer on the profile.
 */
public class MyProblemAdapter extends BaseQuickAdapter<MyProblemModel, BaseViewHolder> {
    public MyProblemAdapter(@Nullable List<MyProblemModel> data) {
        super(R.layout.item_my_problem_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyProblemModel item) {
        try {
            TextView problem = helper.getView(R.id.problem);
            problem.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
