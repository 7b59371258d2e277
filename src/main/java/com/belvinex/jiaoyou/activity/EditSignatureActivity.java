/*
 * Edits a short signature passed in the "signature" extra and, when save is tapped, returns the
 * trimmed text under the same key with RESULT_OK. initViews prefills the field, sets a
 * remaining-character counter out of 30, and attaches a watcher that recomputes it after every
 * change. Nothing is sent to a server here; the caller receives the value.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.ui.binding.EditSignatureBinding;

public class EditSignatureActivity extends BaseActivity {

    /**
     * Only feeds the counter; for example, 12 characters shows 18.
     */
    public final int maxLength = 30;
    public EditSignatureBinding binding;

    public final void initViews() {
        String content = getIntent().getStringExtra("signature");
        if (!TextUtils.isEmpty(content)) {
            binding.signature.setText(content);
            // Moves the cursor to the end of the prefilled text.
            binding.signature.setSelection(content.length());
        }
        if (binding.signature.getText() != null) {
            // Set once here because the watcher is added after the prefill, so the prefill does
            // not trigger it.
            binding.inputLength.setText(String.valueOf(maxLength - binding.signature.getText().toString().length()));
        }
        binding.signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes from the full text, not just the changed range.
                binding.inputLength.setText(String.valueOf(maxLength - binding.signature.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            try {
                Intent data = new Intent();
                // If getText is null, the caller still gets RESULT_OK, but without a "signature"
                // extra.
                if (binding.signature.getText() != null) {
                    // Trimming means the returned text can be shorter than the counter showed; for
                    // example, " hi " comes back as "hi".
                    data.putExtra("signature", binding.signature.getText().toString().trim());
                }
                setResult(RESULT_OK, data);
                // Leaving without save keeps the Activity default result, RESULT_CANCELED.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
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
