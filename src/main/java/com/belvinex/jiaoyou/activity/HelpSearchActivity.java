/*
 * Searches help questions as the user types. Each non-blank change cancels a call still running,
 * shows a shimmer placeholder and sends a new UserHelpSearchRequest, whose Call is kept in
 * searchCall. SearchCallback replaces the result list and hides the shimmer. Tapping a result
 * opens HelpAnswerActivity and closes this page, and the cancel menu item closes it as well.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.blankj.utilcode.util.ToastUtils;
import androidx.appcompat.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.HelpProblemModel;
import com.belvinex.jiaoyou.net.UserHelpSearchRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpCategoryProblemAdapter;

import app.ui.binding.ActivityHelpSearchBinding;

import okhttp3.Call;

public class HelpSearchActivity extends BaseActivity {

    public ActivityHelpSearchBinding binding;
    public List<HelpProblemModel> results;
    public HelpCategoryProblemAdapter adapter;
    /**
     * The Call of the latest search, kept so that the next keystroke can cancel it while it is
     * still running.
     */
    public Call searchCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // When both the action bar and the toolbar exist, the up arrow and its navigation icon
            // are removed, and the page is left through the cancel menu item.
            if (getToolbar() != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                getToolbar().setNavigationIcon(null);
            }
        }

        hideSearchDecor();
        initResults();
        setupSearchListener();
    }

    public void hideSearchDecor() {
        try {
            // Because of the import, R here is androidx.appcompat.R, which is how search_plate and
            // submit_area resolve. For that reason the app's own menu resources are written as
            // com.belvinex.jiaoyou.R. If a lookup fails, the exception is logged and ignored.
            binding.searchView.findViewById(R.id.search_plate).setBackground(null);
            binding.searchView.findViewById(R.id.submit_area).setBackground(null);
            binding.searchView.onActionViewExpanded();
            binding.searchView.setIconified(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.belvinex.jiaoyou.R.menu.cancel_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.belvinex.jiaoyou.R.id.cancel) {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void initResults() {
        results = new ArrayList<>();

        setupResultList();
    }

    public final void setupResultList() {
        adapter = new HelpCategoryProblemAdapter(results);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onResultClick);
    }

    private void onResultClick(BaseQuickAdapter adapter, View view, int i) {
        Intent toAnswerActivity = new Intent(HelpSearchActivity.this, HelpAnswerActivity.class);
        toAnswerActivity.putExtra("problem", results.get(i));
        startActivity(toAnswerActivity);

        // Finishing after the answer is opened means Back from the answer skips this search page.
        finish();
    }

    public final void setupSearchListener() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView, since results already
                // follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Blank input, including only spaces such as "  ", hides the list and sends no
                // request.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim())) {
                    binding.recyclerView.setVisibility(View.GONE);
                    return false;
                }

                // 取消仍在进行的上一次搜索
                if (searchCall != null && searchCall.isExecuted() && !searchCall.isCanceled()) {
                    searchCall.cancel();
                }

                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.recyclerView.showShimmerAdapter();

                searchCall = new SearchCallback().request(s);

                return false;
            }
        });
    }

    /**
     * 发起搜索请求
     */
    public class SearchCallback extends UserHelpSearchRequest {

        @Override
        public void onPostExecute(List<HelpProblemModel> result) {
            // Old results are cleared before the new ones are appended, so results and adapter
            // positions stay aligned for onResultClick. The shimmer is hidden on success and on
            // error.
            results.clear();
            adapter.addData(result);

            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
            binding.recyclerView.hideShimmerAdapter();
        }
    }
}
