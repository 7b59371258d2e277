/*
 * Lists the user's submitted feedback and opens a detail screen for the tapped entry.
 * loadFeedbacks creates the empty list and builds the adapter with its empty-state view before it
 * starts the request, so the handler always has an adapter to fill. A successful reply clears the
 * field list and adds the new rows through the adapter. An error shows its message as a toast.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.net.MyFeedbackListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FeedbackListAdapter;

import app.ui.binding.ActivityMyFeedbackBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyFeedbackActivity extends BaseActivity {

    public ActivityMyFeedbackBinding binding;
    public FeedbackListAdapter adapter;
    public List<FeedbackModel> feedbacks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadFeedbacks();
    }

    public final void loadFeedbacks() {
        feedbacks = new ArrayList<>();
        setupRecyclerView();
        new FeedbackListRequestHandler().request();
    }

    public final void setupRecyclerView() {
        adapter = new FeedbackListAdapter(feedbacks);
        // The empty view reuses the generic empty layout with this screen's text and its button
        // hidden; it is inflated against the list's parent without being attached.
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openFeedbackDetail);
    }

    public final View createEmptyView() {
        View view = getLayoutInflater()
                .inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView textView = view.findViewById(R.id.tv1);
        Button button = view.findViewById(R.id.button);
        textView.setText(R.string.empty_tips_12);
        button.setVisibility(View.GONE);
        return view;
    }

    private void openFeedbackDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, FeedbackMessageActivity.class);
        // Looks up the row in the feedbacks field by its position and passes that row's id under
        // the id extra.
        intent.putExtra("id", feedbacks.get(position).id);
        startActivity(intent);
    }

    public class FeedbackListRequestHandler extends MyFeedbackListRequest {

        @Override
        public void onPostExecute(List<FeedbackModel> data) {
            // A null reply leaves the current rows unchanged.
            if (data != null) {
                feedbacks.clear();
                adapter.addData(data);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils.showShort(error.msg);
        }
    }

}
