/*
 * Lets the user pick a job from a two-pane list and hands it back to the caller under the "job"
 * extra with RESULT_OK. onCreate inflates the binding and then calls loadJobs. loadJobs reads a
 * JSON list of job categories from the disk cache under "jobs.json", or from the bundled raw
 * resource when the cache is empty, and parses it with Gson. When at least one category parses,
 * the category list is wired first, and the job list is then filled with the first category's
 * jobs. Tapping a category refills the shared jobs list in place, and tapping a job finishes the
 * activity.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.JobCategoryModel;
import com.belvinex.jiaoyou.model.JobModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.JobAdapter;
import app.adapter.JobCategoryAdapter;

import app.ui.binding.EditJobsSelBinding;

public class EditJobsSelActivity extends BaseActivity {

    /**
     * Stays null if the content is empty or parsing fails, and then neither adapter is created.
     */
    public List<JobCategoryModel> categories;
    public JobCategoryAdapter categoryAdapter;
    public JobAdapter jobAdapter;
    /**
     * The JobAdapter is built on this one list instance, so it is changed in place rather than
     * replaced.
     */
    public List<JobModel> jobs;
    public EditJobsSelBinding binding;

    /**
     * Example: tapping position 2 marks the third category as selected and swaps the right-hand
     * list to that category's jobs.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        categoryAdapter.setSelectedPosition(position);
        // Clearing and refilling keeps the instance the adapter was built on, so
        // notifyDataSetChanged shows the new jobs.
        jobs.clear();
        jobs.addAll(categories.get(position).jobs);
        jobAdapter.notifyDataSetChanged();
    }

    private void onJobClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        data.putExtra("job", jobs.get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    public final void loadJobs() {
        try {
            // The list is created before any parsing, so initJobAdapter's clear() has something to
            // work on.
            jobs = new ArrayList<>();
            String content = CacheDiskUtils.getInstance().getString("jobs.json");
            // falls back to the bundled raw resource
            if (TextUtils.isEmpty(content)) {
                content = ResourceUtils.readRaw2String(R.raw.jobs);
            }
            if (!TextUtils.isEmpty(content)) {
                Type type = new TypeToken<List<JobCategoryModel>>() {
                }.getType();
                categories = new Gson().fromJson(content, type);
                // A null or empty parse result skips both adapters, leaving both lists without
                // content.
                if (categories != null && categories.size() > 0) {
                    // The size check guarantees that the categories.get(0) call in initJobAdapter
                    // finds an element.
                    initCategoryAdapter();
                    initJobAdapter();
                }
            }
        } catch (Exception e) {
            // Any failure while reading or parsing is only logged, and the screen stays empty.
            e.printStackTrace();
        }
    }

    public final void initJobAdapter() {
        try {
            jobs.clear();
            // The first category's jobs are shown until another category is tapped.
            jobs.addAll(categories.get(0).jobs);
            jobAdapter = new JobAdapter(jobs);
            jobAdapter.setOnItemClickListener(this::onJobClick);
            binding.itemDetailList.setAdapter(jobAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initCategoryAdapter() {
        try {
            categoryAdapter = new JobCategoryAdapter(categories);
            categoryAdapter.setOnItemClickListener(this::onCategoryClick);
            binding.itemList.setAdapter(categoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditJobsSelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadJobs();
    }

}
