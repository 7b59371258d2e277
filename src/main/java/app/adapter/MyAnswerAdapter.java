/*
 * Shows the user's answers to profile questions, or a placeholder for adding one. A nonzero id
 * marks a saved answer: the answer block appears with the question's content and the answer text,
 * and the add block is hidden. An id of 0 shows only the add block and leaves the two text views
 * unchanged.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MyAnswerModel;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerModel, BaseViewHolder> {

    public MyAnswerAdapter(@Nullable List<MyAnswerModel> data) {
        super(R.layout.item_edit_users_answer, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyAnswerModel item) {
        try {
            //类型转换
            TextView problem = helper.getView(R.id.problem);
            TextView answer = helper.getView(R.id.answer);
            LinearLayout answerLay = helper.getView(R.id.answer_lay);
            LinearLayout addAnswerLay = helper.getView(R.id.add_answer_lay);
            //赋值
            if (item.id != 0){
                answerLay.setVisibility(View.VISIBLE);    //有ID，已回答
                addAnswerLay.setVisibility(View.GONE);    //添加模块，不显示
                // If myProblem is null, the exception is caught after the visibility has already
                // switched, so the texts keep the values from the item bound before.
                problem.setText(item.myProblem.content);
                answer.setText(item.content);
            }else {
                answerLay.setVisibility(View.GONE);       //没有ID，未回答
                addAnswerLay.setVisibility(View.VISIBLE); //添加模块，显示
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
