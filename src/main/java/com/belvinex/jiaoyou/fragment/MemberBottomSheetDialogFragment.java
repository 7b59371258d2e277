/*
 * Presents a dialog anchored to the bottom of the screen for choosing a membership price plan, and
 * reports the choice and the dialog's lifecycle back through PriceSelectListener. onCreateDialog
 * picks a style from the show_background argument, then calls setupDialog, loadData and
 * setupListeners. setupDialog inflates the binding and positions the window, loadData fills
 * priceList from the disk cache and attaches the adapter, and setupListeners wires the clicks.
 * This order matters because the later steps read binding and priceList. When the cache is empty
 * or older than five minutes, a PriceListRequest refills priceList from the network and rewrites
 * the cache and the sync timestamp.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.adapter.MemberPriceAdapter;
import app.core.UserSession;
import app.ui.binding.DialogView11Binding;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.model.MemberPriceModel;
import com.belvinex.jiaoyou.net.MemberPriceListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import util.ImageLoader;
import prefs.PrefUtils;

/**
 * 购买会员
 */
public class MemberBottomSheetDialogFragment extends AppCompatDialogFragment {

    public DialogView11Binding binding;
    /**
     * Created in loadData and afterwards only cleared and refilled; confirmPurchase indexes it
     * with the adapter's selected position, so its order must match the rows shown.
     */
    public List<MemberPriceModel> priceList;
    public MemberPriceAdapter adapter;
    /**
     * Held only in this field and not in the arguments Bundle; every callback that uses it checks
     * for null first.
     */
    public PriceSelectListener listener;

    // 绑定适配器到 RecyclerView
    // Create adapter and attach to structure
    public final void setupAdapter() {
        // Must run after priceList has been created, since the adapter is built over it.
        adapter = new MemberPriceAdapter(priceList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    // 加载本地缓存数据并判断是否需要从服务器拉取最新数据
    // Load local cache and trigger network refresh if expired
    public final void loadData() {
        try {
            // Starts empty so that a missing or unparsable cache still leaves a list for the
            // adapter and for the size checks below.
            priceList = new ArrayList<>();

            // 先从本地文件加载缓存的价格列表
            String localJson = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString(
                    "member_price.json");
            if (!TextUtils.isEmpty(localJson)) {
                Type type = new TypeToken<List<MemberPriceModel>>() {}.getType();
                List<MemberPriceModel> cached = null;
                // Malformed cached JSON is only logged; cached stays null, the list stays empty,
                // and the empty list forces the network request below.
                try {
                    cached = new Gson().fromJson(localJson, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cached != null && cached.size() > 0) {
                    priceList.addAll(cached);
                }
            }

            setupAdapter();

            // 判断缓存是否超过 5 分钟，如果过期则发起网络请求刷新
            long lastSyncTime = PrefUtils.getLong(getContext(),
                    "syn_member_price_time");
            // 300000 ms is five minutes, so a sync 299,000 ms ago still counts as fresh, while one
            // 300,001 ms ago is expired and triggers a request.
            boolean isCacheExpired = System.currentTimeMillis() - lastSyncTime
                    > 300000L;

            // An empty list always triggers a request, however recent the timestamp is.
            if (priceList.size() <= 0 || isCacheExpired) {
                new PriceListRequest().request();
            }

            // 加载当前登录用户的头像和昵称
            // Load current user avatar and nickname
            String avatarUrl = UserSession.getInstance().getUser() != null
                    ? UserSession.getInstance().getUser().avatarUrl : null;
            // Unlike the "me" tab, the URL is passed on even when it is null.
            ImageLoader.load(getContext(), binding.avatar,
                    avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);

            binding.nickname.setText(UserSession.getInstance().getUser() != null
                    ? UserSession.getInstance().getUser().nickname : null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 注册各类监听器
    // Register all UI listeners
    public final void setupListeners() {
        // 监听布局渲染完成，回调容器高度给外部
        binding.container.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the height report fire only once, on
                        // the first frame after layout, and returning true lets that frame draw
                        // normally.
                        binding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (listener != null)
                            listener.onDialogHeightReady(getDialog(), binding.container.getHeight());
                        return true;
                    }
                });

        // 点击购买按钮，确认所选价格套餐
        // Confirm purchase button click
        binding.buy.setOnClickListener(this::confirmPurchase);

        // 点击"会员中心"文字，跳转会员中心页面
        binding.memberCenterLay.setOnClickListener(this::openMemberCentre);
    }

    /**
     * 初始化 Dialog 的底层配置（样式、位置、动画）
     */
    public final void setupDialog(Dialog dialog) {
        try {
            binding = DialogView11Binding.inflate(getLayoutInflater());
            // Android requires requestWindowFeature to come before setContentView and throws
            // otherwise, so these two lines must stay in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Bottom gravity plus full width pins the dialog to the lower edge of the screen,
                // and the slide animation style is set on the same window.
                attrs.gravity = Gravity.BOTTOM;
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attrs);
                window.setWindowAnimations(R.style.BottomSheetAnim);
            }

            dialog.setOnShowListener(this::onDialogShow);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到会员中心页面
     *
     * @param view 被点击的视图
     */
    private void openMemberCentre(View view) {
        startActivity(new Intent(getContext(), MemberCentreActivity.class));
    }

    /**
     * 确认购买，将选中的价格套餐返回给调用方
     */
    private void confirmPurchase(View view) {
        // The selected position must index into priceList. With 3 plans, a selection of 3 fails
        // because 3 <= 3 and shows the error toast; a selection of 2 passes and hands over the
        // third plan.
        if (listener == null
                || priceList.size() <= adapter.getSelectedPosition()) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        dismiss();
        listener.onPriceSelected(priceList.get(adapter.getSelectedPosition()));
    }

    /**
     * 条目点击，更新选中状态
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter shadows the field, so this.adapter is needed to reach the
        // MemberPriceAdapter that tracks the selection.
        this.adapter.setSelectedPosition(position);
    }

    /**
     * Dialog 显示时回调监听接口
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        if (listener != null) listener.onDialogShown(getDialog());
    }


    /**
     * The listener is set straight on the new instance, while show_background goes into the
     * arguments so that onCreateDialog can read it back.
     */
    public static MemberBottomSheetDialogFragment newInstance(boolean showBackgroundInt,
                                                              PriceSelectListener listener) {
        MemberBottomSheetDialogFragment dialogFragment = new MemberBottomSheetDialogFragment();
        dialogFragment.setListener(listener);
        Bundle args = new Bundle();
        args.putBoolean("show_background", showBackgroundInt);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a context the framework's default dialog is returned and none of the setup below
        // runs, so binding and adapter remain null.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        final boolean showBackground = getArguments() != null
                && getArguments().getBoolean("show_background");

        Dialog dialog = new Dialog(getContext(),
                showBackground ? R.style.BottomSheetDialog : R.style.BottomDialog);
        setupDialog(dialog);
        loadData();
        setupListeners();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 通知外部 Dialog 已关闭
        if (listener != null) listener.onDialogDismissed(getDialog());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the host closes the dialog. The state-loss variant avoids the
        // IllegalStateException that a plain dismiss throws after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public MemberBottomSheetDialogFragment() {}

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    // ─── 内部类 ─────────────────────────────────────────────────

    /**
     * 用户选择会员价格后的回调接口
     */
    public interface PriceSelectListener {
        /**
         * 用户确认选中了某个会员套餐
         */
        void onPriceSelected(MemberPriceModel item);

        /**
         * Dialog 已布局完成，返回容器高度
         */
        void onDialogHeightReady(Dialog dialog, int height);

        /**
         * Dialog 已显示完成
         */
        void onDialogShown(Dialog dialog);

        /**
         * Dialog 已关闭
         */
        void onDialogDismissed(Dialog dialog);
    }

    /**
     * An inner class so that its callbacks can reach this dialog's priceList, adapter and context.
     */
    public class PriceListRequest extends MemberPriceListRequest {
        @Override
        public void onPostExecute(List<MemberPriceModel> result) {
            // A null result leaves the list, the cache and the sync time untouched, so the next
            // opening tries the request again.
            if (result != null) {
                try {
                    // 清空旧数据并添加最新数据
                    priceList.clear();
                    priceList.addAll(result);
                    adapter.notifyDataSetChanged();

                    // 将最新价格列表写入本地文件缓存
                    String json = new Gson().toJson(result);
                    // Storing both the JSON and the sync time lets an opening within the next five
                    // minutes reuse this list without a request, provided the list is not empty.
                    com.blankj.utilcode.util.CacheDiskUtils.getInstance().put(
                            "member_price.json", json);

                    // 更新同步时间戳
                    PrefUtils.putLong(getContext(),
                            "syn_member_price_time",
                            System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
        }
    }
}
