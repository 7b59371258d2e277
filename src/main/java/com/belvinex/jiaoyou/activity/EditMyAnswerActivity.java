/*
 * Edits the user's answer to one question, shows how many characters remain, and submits the
 * answer to the server. onCreate inflates the binding, then initContent reads the "answer_content"
 * string and the "my_problem" parcelable from the launching intent, and bindTextCounter keeps the
 * counter in step with typing. The save menu item sends the trimmed text with the problem's id
 * through SubmitAnswerRequest. A non-empty server list replaces and persists the session user's
 * answers, posts an ANSWER event and finishes with RESULT_OK.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.MyAnswerModel;
import com.belvinex.jiaoyou.model.MyProblemModel;
import com.belvinex.jiaoyou.net.AddMyAnswerRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.List;

import app.ui.binding.EditMyAnswerBinding;

import app.model.holder.ListTypeHolder;

import eventbus.EventBusHelper;

import app.core.UserSession;

public class EditMyAnswerActivity extends BaseActivity {

    /**
     * Only used to compute the remaining-count label; nothing in this class rejects longer text.
     */
    public final int maxLength = 100;
    public EditMyAnswerBinding binding;
    public String answerContent;
    public MyProblemModel problem;

    /**
     * The counter shows remaining characters, for example 100 - 37 = 63. The layout's maxLength
     * stops the text at 100 characters, so it does not go below 0.
     */
    public final void initContent() {
        // Both extras are optional; a missing answer leaves the field as laid out.
        answerContent = getIntent().getStringExtra("answer_content");
        problem = getIntent().getParcelableExtra("my_problem");
        if (problem != null) {
            binding.problem.setText(problem.content);
        }
        if (!TextUtils.isEmpty(answerContent)) {
            binding.answer.setText(answerContent);
            // Puts the cursor after the prefilled text, so typing continues the answer.
            binding.answer.setSelection(answerContent.length());
        }
        if (binding.answer.getText() != null) {
            // Set here because the watcher is attached only later, in bindTextCounter, so
            // prefilling the text above does not update the counter.
            binding.inputLength.setText(String.valueOf(maxLength - binding.answer.getText().toString().length()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditMyAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initContent runs before bindTextCounter, which is why initContent sets the first counter
        // value itself.
        initContent();
        bindTextCounter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Stays null if the editor has no text; TextUtils.isEmpty treats null and "" alike, so
            // input made only of spaces, trimmed to "", also shows the tip.
            String content = null;
            if (binding.answer.getText() != null) {
                content = binding.answer.getText().toString().trim();
            }
            if (!TextUtils.isEmpty(content)) {
                new SubmitAnswerRequest().request(problem.id, content);
            } else {
                ToastUtils.showShort(R.string.input_answer_tips);
            }
            // Returning true consumes the save item whether or not a request was sent.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void bindTextCounter() {
        binding.answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes from the whole editor text on every change, so a paste or deletion of
                // any length updates the count in one step.
                if (binding.answer.getText() != null) {
                    binding.inputLength.setText(String.valueOf(maxLength - binding.answer.getText().toString().length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Inner class, so its callbacks can set the enclosing activity's result and finish it.
     */
    public class SubmitAnswerRequest extends AddMyAnswerRequest {

        @Override
        public void onPostExecute(List<MyAnswerModel> result) {
            // A null or empty result leaves the screen open with no message.
            if (result != null && result.size() > 0) {
                if (UserSession.getInstance().getUser() != null) {
                    // The cached answer list is replaced wholesale by the server's list and then
                    // persisted.
                    UserSession.getInstance().getUser().myAnswers = result;
                    UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                }
                EventBusHelper.getInstance().post(new ListTypeHolder(ListTypeHolder.ListType.ANSWER));
                // The result intent carries no extras, so the caller only learns of success from
                // RESULT_OK.
                Intent data = new Intent();
                EditMyAnswerActivity.this.setResult(RESULT_OK, data);
                EditMyAnswerActivity.this.finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // Shows the message that came with the error result.
            ToastUtils.showShort(result.msg);
        }

    }

}
