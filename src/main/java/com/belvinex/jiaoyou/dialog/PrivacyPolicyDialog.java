/*
 * Shows a bottom sheet with agreement text that the user must accept by ticking a checkbox. The
 * agreed flag, false at start, is flipped by each checkbox tap and redrawn by updateCheckState.
 * The confirm button calls the listener and closes only when agreed is true, and otherwise shakes
 * the agreement area.
 */
package com.belvinex.jiaoyou.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.jiaoyou.R;

import app.ui.binding.AgreementDialogBinding;

import util.AgreementTextHelper;

public class PrivacyPolicyDialog extends BottomSheetDialog {

    public boolean agreed = false;
    public AgreementDialogBinding binding;
    public OnAgreeListener agreeListener;
    public final String content;

    public interface OnAgreeListener {
        void onAgree();
    }

    public PrivacyPolicyDialog(@NonNull Context context, String content) {
        super(context, R.style.BottomSheetDialog);

        this.binding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.content = content;

        initViews();
        setupListeners();
    }

    public final void initViews() {
        updateCheckState();
        // The movement method makes links inside the built text respond to taps, and the
        // transparent highlight set below stops a tapped link from showing a coloured background.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(AgreementTextHelper.buildAgreementText(getContext(), this, content));
        binding.agreement.setHighlightColor(0x00000000);
    }

    public final void setupListeners() {
        binding.back.setOnClickListener(this::onCancelClick);
        binding.next.setOnClickListener(this::onConfirmClick);
        binding.checkbox.setOnClickListener(this::onCheckClick);
    }

    private void onCheckClick(View view) {
        agreed = !agreed;
        updateCheckState();
    }
    /**
     * Closing with the back button never calls the listener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (agreed) {
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
            dismiss();
        } else {
            Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            binding.agreementLay.startAnimation(shakeAnim);
        }
    }

    public final void updateCheckState() {
        // Accent tint with the checked icon when agreed, grey tint with the other icon otherwise.
        binding.checkbox.setColorFilter(getContext().getResources().getColor(agreed ? R.color.colorAccent : R.color.text_gray));
        binding.checkbox.setImageResource(agreed ? R.mipmap.icon_checked_04 : R.mipmap.icon_checked_03);
    }

    public void setOnAgreeListener(OnAgreeListener listener) {
        this.agreeListener = listener;
    }
}
