/*
 * Shows another user's profile page, identified by the integer "uid" intent extra. onCreate
 * inflates the binding and checks the uid: a missing uid only shows a toast, and no session user
 * or the viewer's own uid opens the viewer's own home instead. Otherwise the follow button is set
 * from the cache and UsersInfoTask fetches the profile; on success `user` is stored, the inherited
 * header views are filled, a browse record is saved, the shimmer gives way to the content and a
 * visit is recorded. Gift taps open a gift sheet whose send result either updates the session
 * wallet or opens a coin top-up sheet, and a buy there starts a payment. EventBus, registered in
 * onStart and unregistered in onDestroy, brings follow changes and payment responses in on the
 * main thread.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseHomeActivity;
import com.belvinex.jiaoyou.db.table.UsersBrowseRecordTable;
import com.belvinex.jiaoyou.fragment.CoinTopupBottomSheetDialogFragment;
import com.belvinex.jiaoyou.fragment.GiftStoreBottomSheetDialogFragment;
import com.belvinex.jiaoyou.model.BlacklistModel;
import com.belvinex.jiaoyou.model.CityModel;
import com.belvinex.jiaoyou.model.CoinPriceModel;
import com.belvinex.jiaoyou.model.CountryModel;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.model.GiftRecordModel;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.model.ProvinceModel;
import com.belvinex.jiaoyou.model.SendGiftModel;
import com.belvinex.jiaoyou.model.UsersModel;
import com.belvinex.jiaoyou.net.AddBlacklistRequest;
import com.belvinex.jiaoyou.net.AddReportRequest;
import com.belvinex.jiaoyou.net.AddVisitorsRequest;
import com.belvinex.jiaoyou.net.FollowRequest;
import com.belvinex.jiaoyou.net.SendGiftRequest;
import com.belvinex.jiaoyou.net.UsersInfoRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.ListDialogBuilder;

import com.google.gson.Gson;

import statusbar.StatusBarHelper;

import app.ui.binding.UsersHomeBinding;
import app.ui.binding.UserHomeBinding;
import app.ui.binding.HomeUserInfoBinding;

import app.model.holder.PayResponseHolder;
import app.model.holder.FollowModelHolder;

import pay.PayHelper;

import util.AlertDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.Navigator;
import app.core.UserSession;

import cache.UserCache;
import cache.BrowseRecordCache;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他用户主页
 */
public class UsersHomeActivity extends BaseHomeActivity {

    /**
     * View binding inflated in onCreate; every view of this page, including the included profile
     * layout, is reached through it.
     */
    public UsersHomeBinding binding;

    /**
     * Null until UsersInfoTask succeeds, so the click handlers and the more menu return early
     * while it is unset.
     */
    public UsersModel user;

    /**
     * -1 is the default passed to getIntExtra, so it marks a missing extra; the page then only
     * shows a toast and loads nothing.
     */
    public final void loadUserFromIntent() {
        int uid = getIntent().getIntExtra("uid", -1);
        if (uid == -1) {
            ToastUtils.showShort("ID错误");
            return;
        }
        // Without a logged-in user, or when the uid is the viewer's own (e.g. session uid 42 and
        // extra 42), the own-home page is opened and this one finishes, so the rest of the class
        // only handles other users.
        if (UserSession.getInstance().getUser() == null
                || uid == UserSession.getInstance().getUser().uid) {
            Navigator.getInstance().openMyHome(this);
            finish();
            return;
        }
        // The button shows the cached follow state at once; the server result later arrives
        // through onFollowChangeEvent.
        boolean isFollowed = UserCache.isFollowed(uid);
        updateFollowButton(isFollowed);
        new UsersInfoTask().request(uid);
    }

    /**
     * Only the label changes; what a tap does is decided by FollowTask's request, not by this
     * state.
     */
    public final void updateFollowButton(boolean isFollowed) {
        if (isFollowed) {
            binding.followButton.setText(getResources().getString(R.string.already_support));
        } else {
            binding.followButton.setText(getResources().getString(R.string.follow));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadUserFromIntent runs, because updateFollowButton writes
        // to binding.followButton.
        binding = UsersHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadUserFromIntent();
    }

    /**
     * The three gift views all lead to the same gift store sheet, and chat and follow both need a
     * loaded user.
     */
    @Override
    public void initAppBarListener() {
        super.initAppBarListener();
        binding.chatButton.setOnClickListener(this::startChat);
        binding.includeUsers.userInfo.giftLay.setOnClickListener(this::onGiftBtnClick);
        binding.includeUsers.userInfo.giftRecyclerView.setOnClickListener(this::onGiftEntryClick);
        binding.sendGiftButton.setOnClickListener(this::onGiftStoreClick);
        binding.followButton.setOnClickListener(this::onFollowClick);
    }

    private void onGiftBtnClick(View view) {
        showGiftStore();
    }

    private void onGiftEntryClick(View view) {
        showGiftStore();
    }

    private void onGiftStoreClick(View view) {
        showGiftStore();
    }

    /**
     * Does nothing until UsersInfoTask has set user.
     */
    private void onFollowClick(View view) {
        if (user == null) {
            return;
        }
        // The reply is handled by FollowTask, which saves it and broadcasts it; this activity then
        // updates its button through the event rather than here.
        new FollowTask().request(user.uid);
    }

    private void startChat(View view) {
        if (user == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("to_account", user.uid);
        // NEW_TASK with CLEAR_TOP means an existing ChatActivity above in the stack is brought
        // back with this user's uid instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Called from populateUserInfo after user is set, so user.sex is available; sex 0 picks
     * strings 01 and 02 for the empty view, any other value picks 03 and 04.
     */
    @Override
    public void setGifts(List<GiftRecordModel> data) {
        super.setGifts(data);
        // 礼物空状态页
        int tips1 = user.sex == 0 ? R.string.users_home_not_gift_01 : R.string.users_home_not_gift_03;
        int tips2 = user.sex == 0 ? R.string.users_home_not_gift_02 : R.string.users_home_not_gift_04;
        giftAdapter.setEmptyView(createEmptyView(tips1, tips2));
        // 点击礼物记录，打开礼物面板
        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onGiftRecordItemClick(adapter, view, position);
        });
    }

    /**
     * Any child click in a gift record row opens the store regardless of which record or view was
     * tapped.
     */
    private void onGiftRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        showGiftStore();
    }


    /**
     * Maps the views of the included layout onto the fields declared in BaseHomeActivity; the
     * assignments come before super.adjustHeaderLayout() so that call works on these views rather
     * than unset fields.
     */
    @Override
    public void adjustHeaderLayout() {
        UserHomeBinding includeUserDetails = binding.includeUsers;
        appBarLayout = includeUserDetails.appBar;
        collapsingToolbar = includeUserDetails.toolbarLayout;
        viewPager = includeUserDetails.viewPager;
        magicIndicator = includeUserDetails.magicIndicator;
        pictureCountTag = includeUserDetails.pictureNum;

        HomeUserInfoBinding userInfo = includeUserDetails.userInfo;
        nameText = userInfo.nickname;
        genderTag = userInfo.genderAgeTagview;
        timeTag = userInfo.astroTagview;
        extraTag = userInfo.vipTagview;
        answerList = userInfo.replyRecyclerView;
        giftList = userInfo.giftRecyclerView;

        ageItem = userInfo.uidItemView;
        locationItem = userInfo.hometownItemView;
        jobItem = userInfo.jobItemView;
        educationItem = userInfo.eduItemView;
        emotionItem = userInfo.emotionItemView;
        descText = userInfo.signature;
        tagContainer = userInfo.tagGroup;

        signatureLayout = userInfo.signatureLay;
        headerContent = userInfo.giftLay;
        tagsContainer = userInfo.tagsLay;
        distanceText = userInfo.location;
        onlineStatusText = userInfo.online;
        distanceLayout = userInfo.locationDivider;

        super.adjustHeaderLayout();
        StatusBarHelper.applyStatusBar(this);

        // The send-gift button is hidden whenever Navigator's mode flag is set and shown
        // otherwise.
        if (Navigator.getInstance().isReviewMode()) {
            binding.sendGiftButton.setVisibility(View.GONE);
        } else {
            binding.sendGiftButton.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity; it
     * is used when the loaded account is frozen.
     */
    public final void showErrorDialog(int message) {
        try {
            AlertDialogHelper.showConfirmDialog(this,
                    R.string.tips, message,
                    R.string.ok, this::finishOnConfirm).setCancelable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Not cancellable: the user must press blacklist, which sends AddBlacklistTask, or cancel,
     * which only dismisses.
     */
    public final void showAddBlacklistDialog() {
        try {
            AlertDialogHelper.showDualButtonDialog(this,
                    R.string.tips, R.string.add_blacklist_tips,
                    R.string.blacklist, this::addBlacklistOnClick,
                    R.string.cancel, UsersHomeActivity::dismissOnClick)
                    .setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only from the more menu, and showMoreMenu returns while user is null, so user.uid is
     * set here.
     */
    private void addBlacklistOnClick(DialogInterface dialog, int which) {
        new AddBlacklistTask().request(user.uid);
        dialog.dismiss();
    }

    /**
     * Used as the cancel action of the blacklist dialog; dismissOnCancel below does the same for
     * the report dialog's negative button.
     */
    public static void dismissOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes the profile's avatar and nickname to the sheet; any exception, including one from
     * user still being null before loading, is caught and printed.
     */
    public final void showGiftStore() {
        try {
            GiftStoreBottomSheetDialogFragment.newInstance(user.avatarUrl, user.nickname, true,
                            new GiftStoreBottomSheetDialogFragment.GiftStoreListener() {
                                @Override
                                public void onGiftSelected(Dialog dialog, GiftStoreModel model) {
                                    dialog.dismiss();
                                    // The sheet is closed before the request so the send result
                                    // can open the top-up sheet, under the same "dialog" tag,
                                    // without the store above it.
                                    new SendGiftTask().request(user.uid, model.id);
                                }

                                @Override
                                public void onCloseRequested(Dialog dialog) {
                                    dialog.dismiss();
                                    // Closing the store leads to the top-up sheet with a price of
                                    // 0, unlike the not-enough-coins case, which passes the gift's
                                    // price.
                                    CoinTopupBottomSheetDialogFragment.newInstance(0, true, coinTopupListener)
                                            .show(getSupportFragmentManager(), "dialog");
                                }

                                @Override
                                public void onLayoutReady(Dialog dialog, int height) {

                                }


                                @Override
                                public void onShown(Dialog dialog) {

                                }

                                @Override
                                public void onDismissed(Dialog dialog) {

                                }
                            })
                    .show(getSupportFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the send-gift reply: code 0 is success, code 1 means too few coins; other codes and
     * a null reply do nothing.
     */
    public class SendGiftTask extends SendGiftRequest {

        @Override
        public void onPostExecute(SendGiftModel sendGiftModel) {
            if (sendGiftModel != null) {
                try {
                    if (sendGiftModel.code == 0) {
                        if (UserSession.getInstance().getUser() != null &&
                                UserSession.getInstance().getUser().wallet != null) {
                            //刷新本地金币数量
                            UserSession.getInstance().getUser().wallet.coinNum = sendGiftModel.balance;
                            UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                        }
                        ToastUtils.showShort(R.string.send_gift_success);
                    } else if (sendGiftModel.code == 1) {
                        //金币不足
                        CoinTopupBottomSheetDialogFragment.newInstance(sendGiftModel.price, true, coinTopupListener)
                                .show(getSupportFragmentManager(), "dialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_users_home, menu);
        // Kept in the inherited actionMenuItem field so the base class can reach the "more" item
        // after the menu is built.
        actionMenuItem = menu.findItem(R.id.more);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onStart; without it the bus would keep a reference to the destroyed activity
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Follow events are posted by every FollowTask, so the uid check drops events about other
     * users; a null user throws inside the try and is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowModelHolder holder) {
        try {
            FollowModel model = holder.model;
            if (model.uid == user.uid) {
                updateFollowButton(model.isFollow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The base handler still runs after the more menu is shown, so it also sees this item.
        if (itemId == R.id.more) {
            showMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Item order matters: index 0 is report and index 1 is blacklist, matching the switch in
     * onMoreMenuClick.
     */
    public final void showMoreMenu() {
        if (user == null) {
            return;
        }
        try {
            ListDialogBuilder dialogBuilder = new ListDialogBuilder(this);
            dialogBuilder.setTitle(R.string.operating);
            String[] items = {getString(R.string.report), getString(R.string.blacklist)};
            dialogBuilder.setItems(items, this::onMoreMenuClick);
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report opens its dialog before dismissing the menu, while blacklist dismisses first; other
     * indices do nothing.
     */
    private void onMoreMenuClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                showReportDialog();
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                showAddBlacklistDialog();
                break;
        }
    }

    /**
     * Uses the red dialog style and a single-choice list filled from the reports string array; the
     * choice is read only when OK is pressed.
     */
    public final void showReportDialog() {
        try {
            ListDialogBuilder dialogBuilder = new ListDialogBuilder(this, R.style.AlertDialogMaterialTheme_Red);
            dialogBuilder.setTitle(R.string.report_abuse);

            String[] items = getResources().getStringArray(R.array.reports);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_single_choice, items);
            dialogBuilder.setAdapter(adapter, 0, null);

            dialogBuilder.setNegativeButton(R.string.cancel, UsersHomeActivity::dismissOnCancel);
            dialogBuilder.setPositiveButton(R.string.ok, this::onReportItemClick);
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast relies on the builder producing an androidx AlertDialog; the checked row's text
     * itself is sent as the report reason.
     */
    private void onReportItemClick(DialogInterface dialog, int which) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        ListView listView = alertDialog.getListView();
        ListAdapter adapter = listView.getAdapter();
        int position = listView.getCheckedItemPosition();
        String item = (String) adapter.getItem(position);
        new AddReportTask().request(user.uid, item);
    }


    /**
     * Locations cached from an earlier visit are stored as JSON strings and parsed with Gson into
     * the user, replacing the server's values; empty strings are skipped, and a parse failure
     * stops the remaining fields and is printed.
     */
    public final void loadBrowseRecord() {
        try {
            UsersBrowseRecordTable table = BrowseRecordCache.getRecord(user.uid);
            if (table != null) {
                if (!TextUtils.isEmpty(table.province)) {
                    Gson jsonParser = new Gson();
                    user.hometownProvince = jsonParser.fromJson(table.province, ProvinceModel.class);
                }
                if (!TextUtils.isEmpty(table.city)) {
                    Gson jsonParser = new Gson();
                    user.hometownCity = jsonParser.fromJson(table.city, CityModel.class);
                }
                if (!TextUtils.isEmpty(table.country)) {
                    Gson jsonParser = new Gson();
                    user.country = jsonParser.fromJson(table.country, CountryModel.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadBrowseRecord runs first so bindUserInfo shows the cached province, city and country;
     * setGifts runs last and depends on user.sex.
     */
    public final void populateUserInfo() {
        try {
            loadBrowseRecord();

            setUserTags(user.usersTags);

            bindUserInfo(user.juid, user.nickname, user.signature, user.birthday,
                    user.sex, user.isMember, user.job,
                    user.hometownProvince, user.hometownCity,
                    user.edu, user.emotion, user.isOnline,
                    user.offlineContent, user.distance, user.country);

            setPictures(user.pictures);
            setAnswers(user.myAnswers);

            setGifts(user.giftRecords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile for the uid given to request and turns the page from its loading shimmer
     * into the content.
     */
    public class UsersInfoTask extends UsersInfoRequest {

        @Override
        public void onPostExecute(UsersModel usersModel) {
            if (usersModel != null) {
                try {
                    user = usersModel;
                    // A frozen account stops the shimmer and shows the finishing error dialog; the
                    // content stays hidden and no record or visit is saved.
                    if (user.isFreeze) {
                        //账号被冻结
                        binding.includeShimmer.shimmerLayout.stopShimmer();
                        showErrorDialog(R.string.account_freeze_tips);
                        return;
                    }

                    populateUserInfo();
                    // Saved after populateUserInfo, so the record holds the location values
                    // already merged from the previous record.
                    BrowseRecordCache.saveRecord(user);

                    binding.includeShimmer.shimmerLayout.stopShimmer();
                    binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
                    // Both views are switched at once and the 400 ms alpha animations blend the
                    // change, fading the shimmer from 1 to 0 and the content from 0 to 1.
                    Animation shimmerFadeOut = new AlphaAnimation(1.0f, 0.0f);
                    shimmerFadeOut.setDuration(400);
                    binding.includeShimmer.shimmerLayout.startAnimation(shimmerFadeOut);

                    binding.contentLayout.setVisibility(View.VISIBLE);
                    Animation contentFadeIn = new AlphaAnimation(0.0f, 1.0f);
                    contentFadeIn.setDuration(400);
                    binding.contentLayout.startAnimation(contentFadeIn);

                    StatusBarHelper.refreshStatusBar(UsersHomeActivity.this);

                    // The visit is recorded only after the profile has been shown; its reply is
                    // not used.
                    new AddVisitorsRequest().request(user.uid);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * A failed profile load shows the server message and closes the page, as there is nothing
         * to display.
         */
        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
            finish();
        }
    }

    /**
     * Static, so it holds no reference to the activity: it saves the reply to UserCache and posts
     * it on EventBus, where every subscribed profile page compares the uid and updates its button.
     */
    public static class FollowTask extends FollowRequest {

        @Override
        public void onPostExecute(FollowModel followModel) {
            if (followModel != null) {
                UserCache.saveFollow(followModel);
                EventBus.getDefault().post(new FollowModelHolder(followModel));
                // The toast follows the state the server returned, not the state the button showed
                // before the tap.
                if (followModel.isFollow) {
                    ToastUtils.showShort(R.string.follow_success);
                } else {
                    ToastUtils.showShort(R.string.follow_cancle);
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }

    /**
     * Only the success toast is shown; the returned BlacklistModel is not read and the page stays
     * open.
     */
    public static class AddBlacklistTask extends AddBlacklistRequest {
        @Override
        public void onPostExecute(BlacklistModel blacklistModel) {
            ToastUtils.showShort(R.string.add_blacklist_success);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }

    /**
     * The Boolean result is not checked; any successful reply shows the success toast.
     */
    public static class AddReportTask extends AddReportRequest {
        @Override
        public void onPostExecute(Boolean aBoolean) {
            ToastUtils.showShort(R.string.report_success);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, so the check keeps it
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shared by both top-up entry points; only onBuyClick acts, closing the sheet and starting
     * payment with the chosen price's payInfo.
     */
    public CoinTopupBottomSheetDialogFragment.Listener coinTopupListener = new CoinTopupBottomSheetDialogFragment.Listener() {

        @Override
        public void onSheetShown(Dialog dialog) {

        }

        @Override
        public void onSheetDismissed(Dialog dialog) {

        }

        @Override
        public void onHeightMeasured(Dialog dialog, int height) {

        }

        @Override
        public void onBuyClick(Dialog dialog, CoinPriceModel model) {
            dialog.dismiss();
            PayHelper.getInstance().startPay(UsersHomeActivity.this, model.payInfo, 1);
        }
    };

    /**
     * The payment result comes back as an EventBus event on the main thread and is handed to
     * PayHelper, which started the payment in onBuyClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResponseHolder holder) {
        PayHelper.getInstance().handlePayResponse(holder);
    }

}
