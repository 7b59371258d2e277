/*
 * Help home page. One HelpHomeRequest returns both the category list and the common-question list,
 * which fill two RecyclerViews that initData attaches while empty. Tapping a question opens
 * HelpAnswerActivity with it, and tapping a category opens HelpCategoryProblemActivity with the
 * category's id and name. The search box, the feedback button and the my_feedback menu item each
 * open their own page.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.HelpCategoryModel;
import com.belvinex.jiaoyou.model.HelpHomeModel;
import com.belvinex.jiaoyou.model.HelpProblemModel;
import com.belvinex.jiaoyou.net.HelpHomeRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpCategoryAdapter;
import app.adapter.HelpProblemAdapter;

import app.ui.binding.HelpFeedbackBinding;

public class HelpFeedbackActivity extends BaseActivity {

    public HelpFeedbackBinding binding;
    /**
     * categories backs recyclerView2 and problems backs recyclerView1; the click handlers index
     * these lists by adapter position.
     */
    public List<HelpCategoryModel> categories;
    public List<HelpProblemModel> problems;
    public HelpProblemAdapter problemAdapter;
    public HelpCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();

        setListeners();
    }

    public final void initData() {
        categories = new ArrayList<>();
        problems = new ArrayList<>();

        // Both adapters must exist before the request starts, because its callback adds data to
        // them.
        setupProblemList();
        setupCategoryList();

        new HelpHomeCallback().request();
    }

    public final void setupProblemList() {
        problemAdapter = new HelpProblemAdapter(problems);
        binding.recyclerView1.setAdapter(problemAdapter);

        problemAdapter.setOnItemClickListener(this::onProblemClick);
    }

    public final void setupCategoryList() {
        categoryAdapter = new HelpCategoryAdapter(categories);
        binding.recyclerView2.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
    }

    public final void setListeners() {
        binding.search.setOnClickListener(this::openHelpSearch);
        binding.feedback.setOnClickListener(this::openFeedback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_feedback_menu, menu);

        return true;
    }

    private void onProblemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent toAnswerActivity = new Intent(HelpFeedbackActivity.this, HelpAnswerActivity.class);
        toAnswerActivity.putExtra("problem", problems.get(i));
        startActivity(toAnswerActivity);
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int i) {
        // The id and name become the "id" and "title" extras that HelpCategoryProblemActivity
        // reads to load and label its list.
        HelpCategoryModel category = categories.get(i);

        Intent toCategoryProblemActivity = new Intent(HelpFeedbackActivity.this, HelpCategoryProblemActivity.class);
        toCategoryProblemActivity.putExtra("id", category.id);
        toCategoryProblemActivity.putExtra("title", category.name);
        startActivity(toCategoryProblemActivity);
    }

    private void openFeedback(View view) {
        startActivity(new Intent(HelpFeedbackActivity.this, FeedbackActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the my_feedback item is handled here; any other item falls through to BaseActivity.
        if (item.getItemId() == R.id.my_feedback) {
            startActivity(new Intent(HelpFeedbackActivity.this, MyFeedbackActivity.class));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openHelpSearch(View view) {
        startActivity(new Intent(HelpFeedbackActivity.this, HelpSearchActivity.class));
    }

    /**
     * 发起帮助首页请求
     */
    public class HelpHomeCallback extends HelpHomeRequest {

        @Override
        public void onPostExecute(HelpHomeModel homeModel) {
            // Each list is cleared before its adapter appends the new rows, which keeps list and
            // adapter positions aligned for the click handlers. A null model or an error leaves
            // the spinner showing, and an error also shows the server message as a toast.
            if (homeModel != null) {

                categories.clear();
                categoryAdapter.addData(homeModel.helpCategorys);

                problems.clear();
                problemAdapter.addData(homeModel.helpProblems);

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
