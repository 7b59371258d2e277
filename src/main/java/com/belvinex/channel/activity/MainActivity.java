/*
 * Keeps four tab pages in a pager, and selectTab maps the bottom navigation's menu ids to page
 * indexes. onCreate builds the binding and pages, then starts the sync, the delayed login message,
 * location and the push token refresh; onResume uploads the location each time the screen comes
 * back. EventBus events arrive on the main thread. A new message raises a notification unless page
 * 2 is showing, and a conversation change recounts the badge on the third navigation item. The
 * binding field is set in onCreate before any other method reads it.
 */
package com.belvinex.channel.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvinex.channel.fragment.MainNavFragment01_01;
import com.belvinex.channel.fragment.MainNavFragment02;
import com.belvinex.channel.fragment.MainNavFragment03;
import com.belvinex.channel.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.net.LoginInitMsgRequest;
import com.belvinex.jiaoyou.ui.widget.NoSlideViewPager;

import app.adapter.PagerFragmentAdapter;

import app.ui.binding.ChannelMainBinding;

import app.model.holder.MessageTableListHolder;
import app.model.holder.EmptyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import app.core.LocationManager;
import app.core.SyncManager;
import app.core.PushTokenManager;
import app.core.MessageNotifier;

import dao.ConversationDao;
import dao.UploadTask;

/**
 * Main screen of review mode (reviewStatus 1): the channel tabs (recommended users, nearby users,
 * conversations, me) in a pager that only the bottom navigation switches. Without location
 * permission it falls back to IP location and does not ask.
 */
public class MainActivity extends BaseActivity {

    public ChannelMainBinding binding;
    public NoSlideViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * Created on the first updateBadge and reused, so later calls only change its number and bind
     * it to the item again.
     */
    public QBadgeView guideView;

    /** Menu ids map to pages 0 to 3 in the order initFragments adds them. */
    private boolean selectTab(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.bottom_navigation_01) {
            viewPager.setCurrentItem(0);
        } else if (itemId == R.id.bottom_navigation_02) {
            viewPager.setCurrentItem(1);
        } else if (itemId == R.id.bottom_navigation_03) {
            viewPager.setCurrentItem(2);
        } else if (itemId == R.id.bottom_navigation_04) {
            viewPager.setCurrentItem(3);
        } else {
            // Returning false for an unknown id tells BottomNavigationView not to mark that item
            // as selected.
            return false;
        }
        return true;
    }

    public void initFragments() {
        bottomNavigation = binding.bottomNavigation;
        // The menu has to be inflated here, before updateBadge at the end of this method looks up
        // its item views.
        bottomNavigation.inflateMenu(R.menu.channel_navigation);
        viewPager = binding.viewPager;
        viewPager.setScanScroll(false);
        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        // The order of adding fixes the page indexes 0 to 3, and selectTab and the index 2 check
        // in onAddIMessageEvent both depend on it.
        fragmentAdapter.addFragment(new MainNavFragment01_01());
        fragmentAdapter.addFragment(new MainNavFragment02());
        fragmentAdapter.addFragment(new MainNavFragment03());
        fragmentAdapter.addFragment(new MainNavFragment04());
        viewPager.setAdapter(fragmentAdapter);
        bottomNavigation.setOnItemSelectedListener(this::selectTab);
        updateBadge();
    }

    /** Unread conversations plus pending uploads, as a badge on the conversations item. */
    public void updateBadge() {
        try {
            // Both counts are cast from long to int before adding. For example, 2 pending uploads
            // and 3 unread conversations give a badge of 5.
            int size = (int) UploadTask.getCount() + (int) ConversationDao.getUnreadCount();
            if (guideView == null) {
                guideView = new QBadgeView(this);
            }
            guideView.setBadgeNumber(size);
            // The final true makes the two offsets dp values, measured from the target's corner.
            guideView.setGravityOffset(23f, 1f, true);
            // Child 0 of the navigation view is taken as its menu view, and that view's child 2 as
            // the third item. If the cast or the index fails, the exception is only printed and
            // the badge stays unbound.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
            View itemView = menuView.getChildAt(2);
            guideView.bindTarget(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** As on the normal main screen: the login init message goes out only when no conversation was ever stored. */
    public final void scheduleLoginInit() {
        try {
            // Runs every time the screen is created, before the check.
            SyncManager.getInstance().syncAll();
            // A last update time of 0 is taken to mean no stored conversation. The request then
            // waits 2000 ms on a Handler bound to the main thread's looper.
            if (ConversationDao.getLastUpdateTime() == 0) {
                new Handler().postDelayed(() -> new LoginInitMsgRequest().request(), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startLocation() {
        try {
            // isGranted needs both permissions, so with only coarse location granted the IP path
            // is taken.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                LocationManager.getInstance().startLocation();
            } else {
                LocationManager.getInstance().requestIpLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChannelMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFragments();
        scheduleLoginInit();
        startLocation();
        PushTokenManager.getInstance().refreshPushToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only after onCreate.
        LocationManager.getInstance().uploadLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard skips a second register when onStart runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Location is stopped only here, so it keeps running while the screen is stopped but not
        // destroyed.
        LocationManager.getInstance().stopLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddIMessageEvent(MessageTableListHolder holder) {
        try {
            // No notification while the conversations page is showing.
            if (binding.viewPager.getCurrentItem() == 2) {
                return;
            }
            // Any failure in the notifier is only printed.
            MessageNotifier.getInstance().showMessageNotification(holder.tables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(EmptyEvent event) {
        // Every EmptyEvent, whoever sends it, recounts the badge from the database.
        updateBadge();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keeps the app running in the background.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
