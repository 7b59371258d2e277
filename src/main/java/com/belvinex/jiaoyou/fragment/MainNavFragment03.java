/*
 * Shows the conversations stored locally, with a long-press menu to toggle read state, toggle
 * pinning or delete, a banner asking to enable notifications, and a toolbar title that follows the
 * connection status. The list is filled from ConversationDao by reloadConversations, which runs on
 * first view creation, after a pin toggle and whenever an EmptyEvent reaches this fragment. The
 * read toggle and delete post that event themselves, so their changes come back here as a reload.
 * Bus registration happens in onStart and is undone in onDestroy, and the banner is re-evaluated
 * on every onResume.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.core.app.NotificationManagerCompat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.ChatActivity;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.fragment.base.BaseNavFragment;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.ListDialogBuilder;

import app.adapter.ConversationAdapter;

import app.ui.binding.FragmentMainNavBinding;

import app.model.holder.EmptyEvent;
import app.model.holder.ConnectStatusHolder;

import util.AlertDialogHelper;
import prefs.PrefUtils;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import dao.ConversationDao;
import dao.ConversationStore;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment03 extends BaseNavFragment {

    public FragmentMainNavBinding binding;

    /**
     * Only the initial empty list given to the adapter; later contents arrive through
     * adapter.setList, and lookups use adapter.getItemOrNull.
     */
    public List<ConversationTable> conversations;
    public ConversationAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from the base class; non-null after the first call, so the toolbar, data
        // and listeners are set up once.
        if (rootView == null) {
            binding = FragmentMainNavBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_03, R.id.fragment_actionbar_03);
            initData();
            bindListeners();
        }

        // The cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public final void initData() {
        conversations = new ArrayList<>();
        setupAdapter();
        reloadConversations();
    }

    public final void bindListeners() {
        binding.noticeClose.setOnClickListener(this::onCloseNoticeClick);
        binding.openNoticeLay.setOnClickListener(this::onNotificationBannerClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePushNoticeVisibility();
    }

    public final void reloadConversations() {
        // Replaces the adapter's whole list, so item positions can change after every reload.
        List<ConversationTable> list = ConversationDao.loadAll();
        adapter.setList(list);
    }

    public final void setupAdapter() {
        try {
            adapter = new ConversationAdapter(conversations);
            adapter.setEmptyView(createEmptyView());
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onItemClick);
            adapter.setOnItemLongClickListener(this::onItemLongClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(R.string.empty_tips_16);
        return view;
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        try {
            // getItemOrNull gives null for a position outside the data, which skips the
            // navigation.
            ConversationTable conversation = adapter.getItemOrNull(position);
            if (conversation != null) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("to_account", conversation.to_account);
                // CLEAR_TOP removes any activities above an existing ChatActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter parent, View view, int position) {
        try {
            ConversationTable conversation = adapter.getItemOrNull(position);
            // No item menu for account 10000
            if (conversation == null || conversation.to_account == 10000) {
                return true;
            }

            showItemMenu(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press even when no menu is shown.
        return true;
    }

    private void onCloseNoticeClick(View view) {
        binding.openNoticeLay.setVisibility(View.GONE);
        // The stored time keeps the banner hidden for an hour; see updatePushNoticeVisibility.
        PrefUtils.putLong(getContext(), "close_conversation_push_notice_time", System.currentTimeMillis());
    }

    public final void showDeleteDialog(ConversationTable conversation) {
        try {
            AlertDialogHelper.show(getContext(), R.string.tips, R.string.delete_conversation_tips,
                    R.string.delete, (dialog, which) -> onDeleteConfirm(conversation, dialog, which),
                    R.string.cancel, MainNavFragment03::dismissDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDeleteConfirm(ConversationTable conversation, DialogInterface dialog, int which) {
        try {
            // The position is looked up again by id, so the row removed is the one holding this id
            // now; if none is found nothing is deleted, but the dialog still closes.
            int position = findConversationPosition(conversation.id);
            if (position != -1) {
                ConversationDao.deleteById(conversation.id);
                adapter.removeAt(position);
                // The event reaches onConversationChangeEvent, which reloads the list from the
                // DAO.
                EventBusHelper.getDefault().post(new EmptyEvent());
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel button handler: only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void setConnectionTitle(int titleRes) {
        // The title view can be null, in which case the status change is not shown.
        TextView textView = getToolbarTitle();
        if (textView != null) {
            textView.setText(titleRes);
        }
    }

    public final void showItemMenu(int position) {
        try {
            if (getContext() == null) {
                return;
            }
            ConversationTable conversation = adapter.getItemOrNull(position);
            if (conversation == null) {
                return;
            }
            ListDialogBuilder dialog = new ListDialogBuilder(getContext());
            dialog.setTitle(R.string.operating);
            // Order matters: onConversationMenuSelected maps index 0 to read state, 1 to pinning
            // and 2 to delete, and labels 0 and 1 describe the action opposite to the current
            // state.
            String[] menus = new String[]{
                    (conversation.unread_count > 0) ? getString(R.string.mark_have_read) : getString(R.string.mark_un_read),
                    (conversation.is_sticky) ? getString(R.string.cancel_sticky) : getString(R.string.sticky),
                    getString(R.string.delete)
            };
            dialog.setItems(menus, (d, which) -> onConversationMenuSelected(conversation, d, which));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConversationMenuSelected(ConversationTable conversation, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (which == 0) {
                // Toggle read / unread
                int position = findConversationPosition(conversation.id);
                if (position != -1) {
                    ConversationTable updatedConversation = adapter.getItemOrNull(position);
                    if (updatedConversation != null) {
                        // The choice uses the unread count captured when the menu opened, while
                        // the change is applied to the item currently in the adapter.
                        if (conversation.unread_count > 0) {
                            updatedConversation.unread_count = 0;
                            ConversationStore.clearUnreadCount(updatedConversation.id);
                        } else {
                            // Example: a count of 3 becomes 0 and the store is cleared; a count of
                            // 0 or below becomes 1; a positive count is kept.
                            updatedConversation.unread_count = (updatedConversation.unread_count <= 0) ? 1 : updatedConversation.unread_count;
                        }
                        ConversationDao.save(updatedConversation);
                    }
                }
                // Posted even when the conversation is no longer in the list.
                EventBusHelper.getDefault().post(new EmptyEvent());
            } else if (which == 1) {
                // Toggle sticky
                int position = findConversationPosition(conversation.id);
                if (position != -1) {
                    ConversationTable updatedConversation = adapter.getItemOrNull(position);
                    if (updatedConversation != null) {
                        updatedConversation.is_sticky = !updatedConversation.is_sticky;
                        // The time is updated on both pin and unpin.
                        updatedConversation.sticky_time = System.currentTimeMillis();
                        ConversationDao.save(updatedConversation);
                    }
                    // Reloads directly rather than posting an event, and only when the item was
                    // found.
                    reloadConversations();
                }

            } else if (which == 2) {
                showDeleteDialog(conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan over the adapter data; returns -1 when the id is absent or an exception occurs.
     */
    public final int findConversationPosition(long id) {
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ConversationTable conv = adapter.getItemOrNull(i);
                if (conv != null && conv.id == id) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public final void updatePushNoticeVisibility() {
        try {
            if (getContext() == null) {
                return;
            }
            long t = PrefUtils.getLong(getContext(), "close_conversation_push_notice_time");
            // Example: closed 30 minutes ago gives 1,800,000 ms, under 3,600,000, so overTime is
            // false; a stored 0 makes the difference the current time, so overTime is true.
            boolean overTime = (System.currentTimeMillis() - t) > (60 * 60 * 1000L);

            boolean enabledPush = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            // The banner shows only when notifications are off and the close was more than an hour
            // ago.
            binding.openNoticeLay.setVisibility((enabledPush || !overTime) ? View.GONE : View.VISIBLE);
            if (enabledPush) {
                // Clearing the time means that if notifications are later turned off, the banner
                // appears at once.
                PrefUtils.putLong(getContext(), "close_conversation_push_notice_time", 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNotificationBannerClick(View view) {
        try {
            // On devices where HeytapPushManager supports push, the first tap requests permission
            // once and records that in prefs; later taps open notification settings when a
            // register ID exists, else the app's details screen.
            if (HeytapPushManager.isSupportPush(getContext())) {
                boolean isRequested = PrefUtils.getBoolean(getContext(), "is_request_oppo_notification_permission", false);
                if (!isRequested) {
                    HeytapPushManager.requestNotificationPermission();
                    PrefUtils.putBoolean(getContext(), "is_request_oppo_notification_permission", true);
                } else {
                    if (!TextUtils.isEmpty(HeytapPushManager.getRegisterID())) {
                        HeytapPushManager.openNotificationSettings();
                    } else {
                        openAppSettings();
                    }
                }
            } else {
                openAppSettings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openAppSettings() {
        try {
            // Opens the system details screen for this app's package.
            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri mUri = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
            mIntent.setData(mUri);
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregistering waits for onDestroy,
        // and EventBus throws when the same subscriber registers twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMLoginStatusChangeEvent(ConnectStatusHolder event) {
        try {
            TIMConnectStatus status = event.status;
            // Any status other than these three leaves the title unchanged.
            if (status == TIMConnectStatus.ONLINE) {
                setConnectionTitle(R.string.bottom_navigation_title_03);
            } else if (status == TIMConnectStatus.CONNECTING) {
                setConnectionTitle(R.string.connecting);
            } else if (status == TIMConnectStatus.OFFLINE) {
                setConnectionTitle(R.string.not_connected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(EmptyEvent event) {
        try {
            // EmptyEvent carries no data: any post means the stored conversations changed and the
            // list is re-read.
            reloadConversations();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
