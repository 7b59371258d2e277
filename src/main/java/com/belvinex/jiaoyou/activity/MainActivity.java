/*
 * Hosts the app's four main pages in a pager driven by a bottom navigation bar and keeps a count
 * badge on the third item up to date. onCreate inflates the binding, builds the pages and
 * navigation, starts background sync, checks location access, refreshes the push token and may
 * open the password screen. Location access is checked on every launch, and the privacy dialog
 * re-prompts at most once every two days until the user picks "never ask again". EventBus events
 * registered in onStart refresh the badge or raise message notifications until onDestroy
 * unregisters them.
 */
package com.belvinex.jiaoyou.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment01;
import com.belvinex.jiaoyou.fragment.MainNavFragment02;
import com.belvinex.jiaoyou.fragment.MainNavFragment03;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.net.LoginInitMsgRequest;
import com.belvinex.jiaoyou.ui.widget.NoSlideViewPager;

import mehdi.sakout.fancybuttons.FancyButton;

import app.permission.LocationPermission;

import app.adapter.PagerFragmentAdapter;

import app.ui.binding.ActivityMainBinding;

import app.model.holder.MessageTableListHolder;
import app.model.holder.EmptyEvent;



import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.NeedsPermission;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import q.rorbin.badgeview.QBadgeView;

import app.core.LocationManager;
import app.core.SyncManager;
import app.core.UserSession;
import app.core.PushTokenManager;
import app.core.MessageNotifier;

import dao.ConversationDao;
import dao.UploadTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * PermissionsDispatcher generates a helper from the location annotations below, and the annotated
 * methods are called through that helper.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * Filled in onCreate before any other setup runs, because initFragments reads the pager and
     * navigation views from it.
     */
    public ActivityMainBinding binding;
    public NoSlideViewPager viewPager;

    /**
     * Set in initFragments and read by initBottomNavigation and showGuide, so both must run after
     * initFragments.
     */
    public BottomNavigationView bottomNavigation;

    /**
     * Created lazily on the first showGuide call and then reused, so later counts update one badge
     * instead of stacking new ones.
     */
    public QBadgeView guideView;

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Fire-and-forget request; no callback here reads its result.
     */
    public static void sendLoginInitMsg() {
        LoginInitMsgRequest request = new LoginInitMsgRequest();
        request.request();
    }

    public void initBottomNavigation() {
        bottomNavigation.setOnItemSelectedListener(item -> selectTab(item));
    }

    /**
     * Maps each of the four menu ids to pager pages 0 to 3, matching the order the fragments are
     * added in initFragments. Returning false for any other id tells BottomNavigationView not to
     * show that item as selected.
     */
    private boolean selectTab(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.bottom_navigation_01) {
            viewPager.setCurrentItem(0);
            return true;
        } else if (itemId == R.id.bottom_navigation_02) {
            viewPager.setCurrentItem(1);
            return true;
        } else if (itemId == R.id.bottom_navigation_03) {
            viewPager.setCurrentItem(2);
            return true;
        } else if (itemId == R.id.bottom_navigation_04) {
            viewPager.setCurrentItem(3);
            return true;
        }
        return false;
    }

    /**
     * The badge is attached to this menu position. onAddIMessageEvent compares against the same
     * value 2 to skip notifications while that page is showing.
     */
    public int getNavItemIndex() {
        return 2;
    }

    /**
     * Only the agree button leads to the system permission request; the other button just closes
     * the dialog.
     */
    private void onAgreeClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        LocationPermission.requestLocationPermission(this);
    }

    /**
     * Any failure, such as a missing menu child, is caught and printed, so the badge silently
     * stays as it was.
     */
    public final void showGuide(int size) {
        try {
            if (guideView == null) {
                guideView = new QBadgeView(this);
            }
            guideView.setBadgeNumber(size);
            guideView.setGravityOffset(23f, 1f, true);
            // The first child of BottomNavigationView is its menu view, whose children are the
            // item views in menu order.
            BottomNavigationMenuView vg = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
            View localView = vg.getChildAt(getNavItemIndex());
            guideView.bindTarget(localView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The badge shows pending upload tasks plus unread conversations; for example 3 uploads and 5
     * unread give a badge of 8. Both longs are cast to int before adding.
     */
    public void updateBadge() {
        try {
            int draftSize = (int) UploadTask.getCount();
            int conversationSize = (int) ConversationDao.getUnreadCount();
            showGuide(draftSize + conversationSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always runs a full sync, and additionally sends the login init message only when the stored
     * conversation update time is exactly 0.
     */
    public final void scheduleLoginInit() {
        try {
            SyncManager.getInstance().syncAll();
            long lastUpdateTime = ConversationDao.getLastUpdateTime();
            if (lastUpdateTime == 0) {
                // The no-argument Handler binds to the calling thread's looper, which is the main
                // thread when called from onCreate; the 2000 ms delay lets the sync start first.
                new Handler().postDelayed(() -> {
                    sendLoginInitMsg();
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initFragments() {
        bottomNavigation = binding.bottomNavigation;
        viewPager = binding.viewPager;
        viewPager.setScanScroll(false);
        // The add order fixes the page indices (0 to 3) that selectTab and the index-2 checks rely
        // on.
        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFragment(new MainNavFragment01());
        fragmentAdapter.addFragment(new MainNavFragment02());
        fragmentAdapter.addFragment(new MainNavFragment03());
        fragmentAdapter.addFragment(new MainNavFragment04());
        viewPager.setAdapter(fragmentAdapter);
        // Runs here because bottomNavigation has just been assigned, which showGuide needs.
        updateBadge();
    }

    /**
     * Called by the dispatcher on denial and does nothing, so the IP-based lookup started in
     * checkLocationPermission is the only result.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showLocationRationale() {

    }

    /**
     * Continues the pending request only when isGranted reports false for the two location
     * permissions; otherwise the request is left without proceeding.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void requestLocation(PermissionRequest request) {
        boolean isLack = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!isLack) {
            request.proceed();
        }
    }

    /**
     * Once the dispatcher finds the permissions granted, this re-enters checkLocationPermission,
     * which then takes the startLocation branch.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationDenied() {
        checkLocationPermission();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        // This flag stops checkLocationPermission from showing the privacy dialog again, while it
        // still falls back to IP location.
        SPUtils.getInstance().put("main_activity_permission_never_ask_again", true);
    }

    public final void showPrivacyDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The layout must contain the button, not_agree_exit and content ids; a missing one
            // throws and is caught below, so no dialog appears.
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_19, null);
            FancyButton allowButton = contentView.findViewById(R.id.button);
            TextView notAgreeButton = contentView.findViewById(R.id.not_agree_exit);
            TextView contentTv = contentView.findViewById(R.id.content);

            // LinkMovementMethod makes links in the text clickable, and the transparent highlight
            // hides the tap flash.
            contentTv.setHighlightColor(Color.TRANSPARENT);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());

            contentTv.setText(R.string.dialog_tips_content_04);

            // Not cancelable, so back presses and outside taps do nothing; only the two buttons
            // close it.
            builder.setCancelable(false);
            builder.setView(contentView);
            final AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg_01);
            }

            allowButton.setOnClickListener(view -> onAgreeClick(dialog, view));

            notAgreeButton.setOnClickListener(view -> dismissDialog(dialog, view));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openModifyPasswordIfNeeded() {
        try {
            // Reads the session user twice; a null user skips the redirect.
            if (UserSession.getInstance().getUser() != null &&
                    UserSession.getInstance().getUser().isToSettingPwd) {
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                // The receiving screen reads the value 1 under "from_type".
                intent.putExtra("from_type", 1);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With permission, live location starts. Without it, the IP-based fallback is always
     * requested, and the privacy dialog may also be scheduled.
     */
    public final void checkLocationPermission() {
        try {
            boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasPermission) {
                LocationManager.getInstance().startLocation();
            } else {
                // A missing key reads as false, so users who never chose "never ask again" stay
                // eligible for the dialog.
                boolean userAgree = SPUtils.getInstance().getBoolean("main_activity_permission_never_ask_again", false);
                long lastRequestTime = SPUtils.getInstance().getLong("permission_request_time");
                long difference = System.currentTimeMillis() - lastRequestTime;
                if (!userAgree) {
                    // ask again at most once every two days
                    if (difference > 2 * 24 * 60 * 60 * 1000) {
                        new Handler().postDelayed(() -> {
                            showPrivacyDialog();
                        }, 1500);
                        // The time is saved right away rather than when the dialog shows, so
                        // another check within the next 1500 ms, or two days, will not queue a
                        // second dialog.
                        SPUtils.getInstance().put("permission_request_time", System.currentTimeMillis());
                    }
                }
                LocationManager.getInstance().requestIpLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void uploadLocation() {
        LocationManager.getInstance().uploadLocation();
    }

    /**
     * The order matters: binding before initFragments, initFragments before initBottomNavigation,
     * since each reads fields set by the one before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFragments();
        initBottomNavigation();
        scheduleLoginInit();
        checkLocationPermission();
        PushTokenManager.getInstance().refreshPushToken();
        openModifyPasswordIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just on first launch.
        uploadLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart. Because nothing unregisters in onStop, events still
        // arrive while the activity is in the background.
        EventBus.getDefault().unregister(this);
        LocationManager.getInstance().stopLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart runs again after
        // every stop, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddIMessageEvent(MessageTableListHolder holder) {
        try {
            // While the pager shows page 2, the same position that carries the badge, no system
            // notification is raised.
            if (binding.viewPager.getCurrentItem() == 2) {
                return;
            }
            MessageNotifier.getInstance().showMessageNotification(holder.tables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(EmptyEvent event) {
        try {
            // Any posted EmptyEvent recounts the badge from the database.
            updateBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the LocationPermission helper that issued the request in onAgreeClick.
        LocationPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key keeps the app running in the background
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With false, the task moves back only if this activity is its root. Returning true
            // consumes the key, so the default back handling that would finish the activity does
            // not run.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
