/*
 * Fills the field from the incoming extra and caps it at maxLength characters. A counter of
 * characters left is updated on each edit, and the save menu item checks the text and returns it.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.ui.binding.EditNicknameBinding;

/**
 * Edits the nickname locally, like EditSignatureActivity: the trimmed text goes back under the
 * "nickname" extra with RESULT_OK and EditUsersInfoActivity saves it with the other fields. An
 * empty nickname is refused.
 */
public class EditNicknameActivity extends BaseActivity {

    /**
     * Sets the filter's cap and is the base of the counter. For example, 7 typed characters show
     * 3.
     */
    public final int maxLength = 10;
    public EditNicknameBinding binding;

    public final void initViews() {
        // The filter also applies to setText, so a longer nickname arriving in the extra is cut to
        // 10 characters and the counter never goes below 0.
        binding.nicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        String content = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(content)) {
            binding.nicknameEdit.setText(content);
            binding.nicknameEdit.setSelection(binding.nicknameEdit.getText().length());
        }
        // Called once here because setText ran before the watcher was added and so did not update
        // the counter.
        updateInputLength();
        binding.nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateInputLength();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void updateInputLength() {
        // Counts the untrimmed text, so spaces use up the limit even though save trims them.
        int length = binding.nicknameEdit.getText() == null ? 0 : binding.nicknameEdit.getText().length();
        binding.inputLength.setText(String.valueOf(maxLength - length));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // After trimming, a field of only spaces counts as empty and is refused with a toast,
            // and the screen stays open.
            String nickname = binding.nicknameEdit.getText() == null ? "" : binding.nicknameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showShort(R.string.input_nickname);
                return true;
            }
            Intent data = new Intent();
            data.putExtra("nickname", nickname);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }
}
