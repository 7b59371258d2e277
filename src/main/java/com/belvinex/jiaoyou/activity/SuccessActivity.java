package com.belvinex.jiaoyou.activity;

import annotation.NonNull;

import android.os.Bundle;

import com.blankj.utilcode.util.o00oOoo_2;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.ui.binding.FeedbackSuccessBinding;

/**
 * Shows the text passed in the "message" and "title" intent extras.
 */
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

            // The message is set unconditionally. The title is applied only when this check passes
            // and an action bar exists.
            if (!o00oOoo_2.OooO0oO(title) && getSupportActionBar() != null)
                getSupportActionBar().oo0o0Oo(title);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
