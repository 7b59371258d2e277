/*
 * Lists the question entries the current user has not answered yet and opens an answer editor for
 * the one tapped. onCreate attaches a divider, then loadProblems parses a cached JSON list, drops
 * entries already referenced by the user's saved answers and builds the adapter over what is left.
 * A tap sends the chosen model to EditMyAnswerActivity for a result, and a RESULT_OK reply closes
 * this screen.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.MyAnswerModel;
import com.belvinex.jiaoyou.model.MyProblemModel;

import app.adapter.MyProblemAdapter;
import app.core.UserSession;
import app.ui.binding.MySelProblemBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class MyProblemSelActivity extends BaseActivity {

    /**
     * Request code that links the editor's reply back to this screen in onActivityResult.
     */
    public static final int REQUEST_EDIT_ANSWER  = 101;

    public MySelProblemBinding binding;
    public MyProblemAdapter    adapter;
    public List<MyProblemModel> problems;

    /**
     * Indexes problems directly with the adapter position, which works because setupAdapter builds
     * the adapter over this same list.
     */
    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        Intent intent = new Intent(this, EditMyAnswerActivity.class);
        intent.putExtra("my_problem", problems.get(position));
        startActivityForResult(intent, REQUEST_EDIT_ANSWER);
    }

    /**
     * Must run after problems is filled, since the adapter is constructed over that list; each
     * call replaces the previous adapter.
     */
    public final void setupAdapter() {
        adapter = new MyProblemAdapter(problems);
        adapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));
        binding.recyclerView.setAdapter(adapter);
    }

    public final void loadProblems() {
        problems = new ArrayList<>();

        // An absent or empty cache entry leaves problems empty, but the adapter is still built
        // below, so the list shows as empty instead of staying unset.
        String json = CacheDiskUtils.getInstance().getString("allproblem.json");

        boolean exist;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<MyProblemModel>>(){}.getType();
            List<MyProblemModel> list = new Gson().fromJson(json, type);

            // Problems are matched to answers by id only; e.g. cached ids 1, 2, 3 with one saved
            // answer for problem 2 leave 1 and 3 in the list.
            List<MyAnswerModel> myAnswers = UserSession.getInstance().getUser().myAnswers;
            if (myAnswers != null && myAnswers.size() > 0){
                if (list != null && list.size() > 0) {
                    // only offer problems that have not been answered yet
                    for (MyProblemModel model : list) {
                        exist = false;
                        for (MyAnswerModel answerModel : myAnswers) {
                            if (answerModel.myProblem.id == model.id) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            problems.add(model);
                        }
                    }
                }
            }else {
                // With no saved answers nothing is filtered and every cached entry is offered; a
                // null parse result adds nothing.
                if (list != null && list.size() > 0)
                problems.addAll(list);
            }
        }

        setupAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes the screen; a cancelled editor returns here with the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_ANSWER:
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MySelProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The decoration belongs to the RecyclerView, not the adapter, so it stays when
        // loadProblems sets a new adapter.
        setupRecyclerView();

        loadProblems();
    }

    public final void setupRecyclerView() {
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
    }
}
