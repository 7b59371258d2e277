/*
 * Shows the signed-in user's own profile using the shared home layout of BaseHomeActivity, filled
 * from the UserSession user. onCreate inflates the layout and calls loadUserInfo. That method
 * sends the user back to login if the session has no user, and otherwise binds tags, details,
 * pictures, answers and gifts. While the screen is alive it listens on EventBus for ListTypeHolder
 * events and redraws only the part named by the event type. adjustHeaderLayout hands the layout's
 * views to the inherited fields, and the edit item and gift area open the edit and gift screens.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseHomeActivity;
import com.belvinex.jiaoyou.model.CityModel;
import com.belvinex.jiaoyou.model.EduModel;
import com.belvinex.jiaoyou.model.EmotionModel;
import com.belvinex.jiaoyou.model.GiftRecordModel;
import com.belvinex.jiaoyou.model.JobModel;
import com.belvinex.jiaoyou.model.ProvinceModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.binding.MyHomeBinding;
import app.ui.binding.HomeUserInfoBinding;

import app.model.holder.ListTypeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.UserSession;

import org.greenrobot.eventbus.ThreadMode;

public class MyHomeActivity extends BaseHomeActivity {

    public MyHomeBinding binding;
    /**
     * Re-read from UserSession on every load and every event, so it holds the user from the most
     * recent read.
     */
    public UsersLoginModel loginUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        // onStart can run many times during the activity's life, so this check avoids registering
        // twice; the matching unregister is in onDestroy.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void loadUserInfo() {
        JobModel job;
        ProvinceModel hometownProvince;
        CityModel hometownCity;
        EduModel edu;
        EmotionModel emotion;
        try {
            // With no session user, every activity is closed and login starts; the return skips
            // binding, which would read the fields of a null user.
            if (UserSession.getInstance().getUser() == null) {
                // 异常退出登录状态重新登录
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShort(R.string.login_invalid_tips);
                return;
            }

            loginUser = UserSession.getInstance().getUser();
            setUserTags(loginUser.usersTags);

            job = loginUser.job;
            hometownProvince = loginUser.hometownProvince;
            hometownCity = loginUser.hometownCity;
            edu = loginUser.edu;
            emotion = loginUser.emotion;
            bindUserInfo(loginUser.uid, loginUser.nickname, loginUser.signature, loginUser.birthday,
                    loginUser.sex, loginUser.isMember, job,
                    hometownProvince, hometownCity,
                    edu, emotion, true, null, 0, null);

            setPictures(loginUser.pictures);
            setAnswers(loginUser.myAnswers);
            setGifts(loginUser.giftRecords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread because it updates views; events arrive only between
     * registration in onStart and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(ListTypeHolder body) {
        try {
            if (UserSession.getInstance().getUser() == null) {
                // 未登录时不处理
                return;
            }

            loginUser = UserSession.getInstance().getUser();
            // USERS redraws the details and pictures, ANSWER only the answers, and TAGS only the
            // tags; any other type only re-reads loginUser.
            if (body.type == ListTypeHolder.ListType.USERS) {
                bindUserInfo(loginUser.uid, loginUser.nickname, loginUser.signature,
                        loginUser.birthday, loginUser.sex, loginUser.isMember, loginUser.job,
                        loginUser.hometownProvince, loginUser.hometownCity,
                        loginUser.edu, loginUser.emotion, true, null, 0, null);
                setPictures(loginUser.pictures);
            } else if (body.type == ListTypeHolder.ListType.ANSWER) {
                setAnswers(loginUser.myAnswers);
            } else if (body.type == ListTypeHolder.ListType.TAGS) {
                setUserTags(loginUser.usersTags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_home, menu);
        actionMenuItem = menu.findItem(R.id.edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit) {
            startActivity(new Intent(this, EditUsersInfoActivity.class));
        }
        // Falls through to super even after handling edit, so the inherited handling still sees
        // the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initAppBarListener() {
        super.initAppBarListener();
        binding.headerLayout.userInfo.giftLay.setOnClickListener(this::openGiftPage);
    }

    @Override
    public void setGifts(List<GiftRecordModel> data) {
        super.setGifts(data);
        // Runs after the base method, then sets the gift list's empty view to the two own-profile
        // texts and makes every item open MyGiftActivity.
        giftAdapter.setEmptyView(createEmptyView(R.string.my_home_not_gift_01,
                R.string.my_home_not_gift_02));
        giftAdapter.setOnItemClickListener(this::openGiftFromList);
    }

    /**
     * The position is ignored, so any gift opens the same gift screen as a click on the gift area.
     */
    private void openGiftFromList(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, MyGiftActivity.class));
    }

    private void openGiftPage(View view) {
        startActivity(new Intent(this, MyGiftActivity.class));
    }

    @Override
    public void adjustHeaderLayout() {
        // Assigns every inherited view field before calling super, so all of them are already set
        // when the base implementation runs.
        appBarLayout = binding.headerLayout.appBar;
        collapsingToolbar = binding.headerLayout.toolbarLayout;
        viewPager = binding.headerLayout.viewPager;
        magicIndicator = binding.headerLayout.magicIndicator;
        pictureCountTag = binding.headerLayout.pictureNum;

        HomeUserInfoBinding userInfoBinding = binding.headerLayout.userInfo;
        nameText = userInfoBinding.nickname;
        genderTag = userInfoBinding.genderAgeTagview;
        timeTag = userInfoBinding.astroTagview;
        extraTag = userInfoBinding.vipTagview;
        answerList = userInfoBinding.replyRecyclerView;
        giftList = userInfoBinding.giftRecyclerView;
        ageItem = userInfoBinding.uidItemView;
        locationItem = userInfoBinding.hometownItemView;
        jobItem = userInfoBinding.jobItemView;
        educationItem = userInfoBinding.eduItemView;
        emotionItem = userInfoBinding.emotionItemView;
        descText = userInfoBinding.signature;
        tagContainer = userInfoBinding.tagGroup;
        signatureLayout = userInfoBinding.signatureLay;
        headerContent = userInfoBinding.giftLay;
        tagsContainer = userInfoBinding.tagsLay;
        distanceText = userInfoBinding.location;
        onlineStatusText = userInfoBinding.online;
        distanceLayout = userInfoBinding.locationDivider;

        super.adjustHeaderLayout();
    }

}
