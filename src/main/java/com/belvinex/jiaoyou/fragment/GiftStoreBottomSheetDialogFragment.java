/*
 * Builds a bottom-anchored dialog that shows a paged grid of gifts, the current user's coin
 * balance and, optionally, a recipient's avatar and name. onCreateDialog picks a theme from the
 * arguments, then calls setupDialog, loadGiftStores and bindListeners in that order; the binding
 * created in setupDialog is used by both later steps. Gift data comes from a disk-cache entry
 * parsed with Gson, or else from a network request handled by the inner request class, and both
 * paths end in setupPager, which builds the pager adapter and the page indicator. Layout
 * measurement, show, dismiss, gift taps and close requests are each forwarded to the optional
 * listener together with the fragment's current dialog.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.net.AllGiftStoreRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.GiftStorePagerAdapter;

import app.ui.binding.DialogUserInfoBinding;

import app.refresh.view.CircleIndicator;

import util.ImageLoader;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.core.UserSession;

public class GiftStoreBottomSheetDialogFragment extends AppCompatDialogFragment {

    /**
     * Each callback receives the dialog returned by getDialog() at the moment the event fires.
     */
    public interface GiftStoreListener {
        /**
         * layoutHeight is the measured height of userInfoLay, reported once, just before its first
         * draw.
         */
        void onLayoutReady(Dialog dialog, int layoutHeight);
        void onShown(Dialog dialog);
        void onDismissed(Dialog dialog);
        void onGiftSelected(Dialog dialog, GiftStoreModel giftStore);
        void onCloseRequested(Dialog dialog);
    }

    /**
     * Created in setupDialog; every later method reads views through it, so it must be set before
     * loadGiftStores and bindListeners run.
     */
    public DialogUserInfoBinding binding;

    public GiftStoreListener listener;

    /**
     * Together with rowCount this sets how many gifts fit on one pager page (4 x 2 = 8 by
     * default); both the adapter and the indicator's page count read these values when setupPager
     * runs.
     */
    public int columnCount = 4;
    public int rowCount = 2;

    /**
     * Stays null until the cache or the network supplies a non-empty list; the network result
     * replaces it as a whole.
     */
    public List<GiftStoreModel> giftStores;

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    public final void setupDialog(Dialog dialog) {
        try {
            binding = DialogUserInfoBinding.inflate(getLayoutInflater());

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);

            final Window dialogWindow = dialog.getWindow();
            // Bottom gravity with MATCH_PARENT width pins the dialog to the screen's bottom edge
            // at full width, and the window animation is applied to it.
            if (dialogWindow != null) {
                final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(layoutParams);
                dialogWindow.setWindowAnimations(R.style.BottomSheetAnim);
            }

            dialog.setOnShowListener(this::onShowDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadGiftStores() {
        try {
            // 优先使用本地礼物数据，没有时再从网络获取
            String content = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("gift_store.json");
            if (!TextUtils.isEmpty(content)) {
                try {
                    // The anonymous TypeToken keeps the generic element type so Gson builds a
                    // List<GiftStoreModel> instead of a list of untyped maps.
                    giftStores = new Gson().fromJson(content, new TypeToken<List<GiftStoreModel>>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unparseable cached JSON is treated like having no cache, which sends the
                    // code to the network path.
                    giftStores = null;
                }
            }
            // An empty list also goes to the network; otherwise the cached list is shown right
            // away and no request is made.
            if (giftStores != null && giftStores.size() > 0) {
                setupPager();
            } else {
                // The reply arrives later in GiftStoreRequest, so the pager stays empty until
                // then.
                new GiftStoreRequest().request();
            }

            final Bundle bundle = getArguments();
            if (bundle != null) {
                final String nickname = getArguments().getString("nickname");
                final String faceurl = getArguments().getString("faceurl");
                // The recipient header is shown only when both nickname and faceurl are non-empty;
                // with no arguments bundle its visibility is left as the layout defines it.
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(faceurl)) {
                    ImageLoader.loadImage(getContext(), binding.avatar, faceurl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    binding.giftInfo.setText(getString(R.string.gift_info_format, nickname));
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }

            // The balance falls back to 0 when there is no logged-in user or the user has no
            // wallet.
            int coinNum = 0;
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().wallet != null) {
                coinNum = UserSession.getInstance().getUser().wallet.coinNum;
            }
            binding.coinBalance.setText(String.valueOf(coinNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupIndicator() {
        try {
            if (getContext() != null) {
                CircleIndicator indicator = new CircleIndicator(getContext());
                // Page count is the gift count divided by gifts per page, rounded up: 10 gifts
                // with 8 per page gives 1.25, so 2 circles, while exactly 8 gives 1.
                indicator.setCircleCount((int) Math.ceil(((float) giftStores.size() / (float) (rowCount * columnCount))));
                indicator.setNormalCircleColor(Color.parseColor("#D6D6D6"));
                indicator.setSelectedCircleColor(Color.parseColor("#8B8B8B"));
                // Tapping a circle jumps the pager to that page; ViewPagerHelper.bind below makes
                // swipes update the circles.
                indicator.setCircleClickListener(this::selectPage);
                binding.magicIndicator.setNavigator(indicator);
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever its host pauses, which also fires onDismissed; the state-loss
        // variant avoids the exception a plain dismiss throws once state has been saved.
        dismissAllowingStateLoss();
    }

    public final void setupPager() {
        try {
            // The adapter gets the grid dimensions and a click callback routed through
            // onGiftClicked to the listener.
            GiftStorePagerAdapter adapter = new GiftStorePagerAdapter(giftStores, columnCount, rowCount, giftStore -> onGiftClicked(giftStore));
            binding.viewPager.setAdapter(adapter);
            setupIndicator();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        binding.userInfoLay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on first use, so onLayoutReady fires once, when the
                // height is already measured; returning true lets that draw go ahead.
                binding.userInfoLay.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onLayoutReady(getDialog(), binding.userInfoLay.getHeight());
                }
                return true;
            }
        });

        // Tapping myCoinInfo only asks the listener to close; the fragment does not dismiss itself
        // here.
        binding.myCoinInfo.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onCloseRequested(getDialog());
        }
    }

    private void selectPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    private void onShowDialog(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onShown(getDialog());
        }
    }

    private void onGiftClicked(GiftStoreModel giftStore) {
        if (listener != null) {
            listener.onGiftSelected(getDialog(), giftStore);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed(getDialog());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a context the default dialog is returned with none of the setup below applied.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        final Bundle bundle = getArguments();
        boolean hasBackground = false;
        if (bundle != null) {
            hasBackground = getArguments().getBoolean("show_background");
        }
        // The show_background argument chooses between the two dialog themes and defaults to
        // false.
        final int theme = hasBackground ? R.style.BottomSheetDialog : R.style.BottomDialog;

        final Dialog dialog = new Dialog(getContext(), theme);
        setupDialog(dialog);
        loadGiftStores();
        bindListeners();

        return dialog;
    }

    /**
     * Non-static inner class, so a successful reply writes straight into the enclosing fragment's
     * giftStores and pager.
     */
    public class GiftStoreRequest extends AllGiftStoreRequest {

        @Override
        public void onPostExecute(List<GiftStoreModel> model) {
            // A null or empty reply leaves the current list and pager untouched.
            if (model != null && model.size() > 0) {
                giftStores = model;
                setupPager();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // Errors only show a toast; nothing is retried.
            ToastUtils.showShort(result.msg);
        }
    }

    public void setListener(GiftStoreListener listener) {
        this.listener = listener;
    }

    public static GiftStoreBottomSheetDialogFragment newInstance(String faceurl, String nickname, boolean hasBackground, GiftStoreListener listener) {
        final GiftStoreBottomSheetDialogFragment inputDialogFragment = new GiftStoreBottomSheetDialogFragment();
        // The listener is stored in a field rather than in the arguments, so a fragment the system
        // re-creates from saved state has none until setListener is called again.
        inputDialogFragment.setListener(listener);

        final Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);
        bundle.putString("faceurl", faceurl);
        bundle.putBoolean("show_background", hasBackground);
        inputDialogFragment.setArguments(bundle);

        return inputDialogFragment;
    }
}
