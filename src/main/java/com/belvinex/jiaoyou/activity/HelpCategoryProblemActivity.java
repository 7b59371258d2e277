/*
 * Lists the help questions of one category. The category id and title come from the intent, the
 * title is put on the action bar, and ProblemsCallback loads that category's questions into the
 * adapter. Tapping a row opens HelpAnswerActivity with that question.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.HelpProblemModel;
import com.belvinex.jiaoyou.net.ProblemsListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpCategoryProblemAdapter;

import app.ui.binding.HelpProblemBinding2;

public class HelpCategoryProblemActivity extends BaseActivity {

    public HelpProblemBinding2 binding;
    public List<HelpProblemModel> problems;
    public HelpCategoryProblemAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpProblemBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadProblems();
    }

    public final void loadProblems() {
        // HelpFeedbackActivity passes these from the tapped category. A missing id falls back to 0
        // and is still sent.
        int id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");

        if (!StringUtils.isEmpty(title)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        problems = new ArrayList<>();

        // The adapter is attached to the empty list before the request goes out, so the response
        // only has to add rows.
        setupAdapter();

        new ProblemsCallback().request(id);

    }

    public final void setupAdapter() {
        adapter = new HelpCategoryProblemAdapter(problems);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onProblemClick);
    }

    private void onProblemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent toAnswerActivity = new Intent(HelpCategoryProblemActivity.this, HelpAnswerActivity.class);
        // Reads problems by adapter position, so this list must hold the same rows in the same
        // order as the adapter.
        toAnswerActivity.putExtra("problem", problems.get(i));
        startActivity(toAnswerActivity);
    }

    /**
     * 发起问题列表请求
     */
    public class ProblemsCallback extends ProblemsListRequest {

        @Override
        public void onPostExecute(List<HelpProblemModel> helpProblems) {
            // Old rows are cleared before the new ones are appended. A null result keeps the
            // spinner up, and so does an error, which only shows a toast.
            if (helpProblems != null) {
                problems.clear();
                adapter.addData(helpProblems);

                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
        }
    }
}
