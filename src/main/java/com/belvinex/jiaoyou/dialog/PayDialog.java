/*
 * Shows a bottom sheet that lets the user pick a payment method for one PayModel and confirm it.
 * The constructor stores the model before building the method list and price, since both read it,
 * then wires the pay button. Choosing an item moves the adapter's selection. Confirming closes the
 * sheet and hands the model, plus the payConfigs entry at that selected position, to the listener.
 */
package com.belvinex.jiaoyou.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.PayMethodModel;
import com.belvinex.jiaoyou.model.PayModel;

import java.text.DecimalFormat;

import app.adapter.PayMethodAdapter;

import app.ui.binding.PaymentDialogBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayDialog extends BottomSheetDialog {

    public PaymentDialogBinding binding;
    public PayModel payModel;
    public PayMethodAdapter payMethodAdapter;
    public OnPayListener payListener;

    public interface OnPayListener {
        /**
         * 支付回调
         *
         * @param payModel       商品信息
         * @param payMethodModel 当前支付方式
         */
        void onPay(PayModel payModel, PayMethodModel payMethodModel);
    }

    public PayDialog(@NonNull Context context, PayModel payModel) {
        super(context, R.style.BottomSheetDialog);
        this.binding = PaymentDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.payModel = payModel;

        initViews();
        setupListeners();
    }

    public final void initViews() {
        setupAdapter();
        updatePrice();
    }

    public final void setupAdapter() {
        // The adapter gets the same payConfigs list that onConfirmClick indexes, so positions in
        // both agree.
        payMethodAdapter = new PayMethodAdapter(payModel.payConfigs);
        binding.recyclerView.setAdapter(payMethodAdapter);

        payMethodAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Shows the base price first, then replaces it with the price of the first method marked
     * defaultSelect; with "##0.00" a price of 0.5 shows as 0.50 and 12 as 12.00. Any exception is
     * printed and leaves the texts as set so far.
     */
    public final void updatePrice() {
        try {
            if (payModel != null) {
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                binding.price.setText(decimalFormat.format(payModel.price));
                binding.productName.setText(payModel.productName);
                for (PayMethodModel payMethodModel : payModel.payConfigs) {
                    if (payMethodModel.defaultSelect) {
                        binding.price.setText(decimalFormat.format(payMethodModel.price));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        binding.pay.setOnClickListener(this::onConfirmClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            PayMethodModel entity = (PayMethodModel) adapter.getItem(position);
            if (entity != null) {
                payMethodAdapter.setSelected(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onConfirmClick(View view) {
        dismiss();
        // Without a listener set through setOnPayListener, confirming only closes the sheet.
        if (payListener != null) {
            payListener.onPay(payModel, payModel.payConfigs.get(payMethodAdapter.getSelectedPosition()));
        }
    }

    public void setOnPayListener(OnPayListener listener) {
        this.payListener = listener;
    }
}
