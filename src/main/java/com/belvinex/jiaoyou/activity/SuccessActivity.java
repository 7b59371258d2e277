/*
 * Shows a confirmation screen whose message and optional action-bar title come from the "message"
 * and "title" intent extras.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.ui.binding.FeedbackSuccessBinding;

public class SuccessActivity extends BaseActivity {

    public FeedbackSuccessBinding binding;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FeedbackSuccessBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        showMessageAndTitle();

    }

    public final void showMessageAndTitle() {
        try {
            String message = getIntent().getStringExtra("message");
            String title = getIntent().getStringExtra("title");

            binding.message.setText(message);

            // Sets the title only when the extra is non-empty and the activity has an action bar;
            // otherwise the current title stays.
            if (!StringUtils.isEmpty(title) && getSupportActionBar() != null)
                getSupportActionBar().setTitle(title);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
