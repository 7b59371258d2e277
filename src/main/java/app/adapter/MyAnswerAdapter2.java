/*
 * Binds reply rows, each showing the content of the problem asked above the content of the answer.
 * An exception while binding is printed and that row is left as it was.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MyAnswerModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 回复
 */
public class MyAnswerAdapter2 extends BaseQuickAdapter<MyAnswerModel, BaseViewHolder> {
    public MyAnswerAdapter2(@Nullable List<MyAnswerModel> data) {
        super(R.layout.item_home_reply, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyAnswerModel item) {
        try {
            TextView problemView = holder.getView(R.id.problem);
            TextView answerView = holder.getView(R.id.answer);

            // A null myProblem throws here before the answer is set, so a reused row would keep
            // the previous answer text.
            problemView.setText(item.myProblem.content);
            answerView.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
