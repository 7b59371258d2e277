/*
 * Shows one help question and its answer, taken from the HelpModel parcelable passed as the
 * "problem" extra, and offers a button that opens the feedback page.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.HelpProblemModel;

import app.ui.binding.HelpAnswerBinding;

public class HelpAnswerActivity extends BaseActivity {

    public HelpAnswerBinding binding;
    public HelpProblemModel problem;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadProblem();

        setListeners();
    }

    public final void loadProblem() {
        HelpProblemModel problemModel = getIntent().getParcelableExtra("problem");

        problem = problemModel;

        // Without the extra, both text views keep their layout defaults. The title goes to the
        // left text view and the answer to the right.
        if (problem != null) {
            binding.messageTextLeft.setText(problem.title);
            binding.messageTextRight.setText(problem.answer);
        }
    }

    public final void setListeners() {
        binding.feedback.setOnClickListener(this::openFeedback);
    }

    private void openFeedback(View view) {
        startActivity(new Intent(HelpAnswerActivity.this, FeedbackActivity.class));
    }
}
