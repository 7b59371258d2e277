/*
 * Shows a bottom sheet with confirm and cancel buttons, themed through R.style.BottomSheetDialog.
 * Confirm calls the listener's onSelected and then closes the sheet, while cancel only closes it.
 * The listener is held in a field set by newInstance or setListener, not in the fragment
 * arguments.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvinex.jiaoyou.R;

import app.ui.binding.SelectionDialogBinding;

import androidx.annotation.NonNull;

public class AvatarSelectorSheetDialogFragment extends BottomSheetDialogFragment {

    public OnSelectListener listener;

    public SelectionDialogBinding binding;

    public AvatarSelectorSheetDialogFragment() {
    }

    /**
     * The listener goes straight into the field. Nothing is put in a Bundle, so the arguments stay
     * empty.
     */
    public static AvatarSelectorSheetDialogFragment newInstance(OnSelectListener listener) {
        AvatarSelectorSheetDialogFragment fragment = new AvatarSelectorSheetDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Needs binding to be inflated first, so it is called only from onCreateView, after inflate.
     */
    public final void initListeners() {
        binding.selected.setOnClickListener(this::onConfirmClick);

        binding.cancel.setOnClickListener(this::onCancelClick);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached context the themed BottomSheetDialog cannot be built, so the default
        // dialog is used instead.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false so the inflated root is not attached to container here. The fragment adds
        // the returned view itself.
        binding = SelectionDialogBinding.inflate(inflater, container, false);

        initListeners();

        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirm does nothing and the sheet stays open. Dismissal happens
        // only after onSelected returns.
        if (listener != null) {
            this.listener.onSelected();
            this.dismiss();
        }
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        public void onSelected();
    }
}
