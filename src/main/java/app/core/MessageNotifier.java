/*
 * Shows an in-app popup for the newest received chat message in a list, and opens that sender's
 * chat when the popup is tapped. showMessageNotification picks the message and checks the
 * throttling and freshness rules. It then records the message in pendingMessage and the time in
 * lastPopupTime, and fills a NotificationBuilder layout with the contact's avatar, nickname and a
 * preview from getMessagePreview. The click handler reads pendingMessage at tap time, so it relies
 * on showMessageNotification having stored a message first.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.ChatActivity;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;

import java.util.Collections;
import java.util.List;

import app.alerter.NotificationBuilder;

import util.ImageLoader;

import dao.ContactRepository;

/**
 * 消息通知
 */
public class MessageNotifier {
    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls build a
     * single object.
     */
    public static MessageNotifier instance;
    /**
     * Epoch milliseconds of the last popup shown; it is zero until the first one, so the first
     * popup is never throttled.
     */
    public long lastPopupTime;
    /**
     * Message the current popup was built for; openChatFromPopup reads it when the user taps.
     */
    public IMessageTable pendingMessage;

    public static synchronized MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    public void showMessageNotification(List<IMessageTable> messageTables) {
        try {
            if (messageTables != null && messageTables.size() != 0) {
                // Reverses the caller's list in place, so the loop below takes the last not-sent
                // entry of the original order.
                Collections.reverse(messageTables);

                IMessageTable selectedMessage = null;
                for (IMessageTable item : messageTables) {
                    // Only entries with isSend false count; if every entry was sent, nothing is
                    // shown.
                    if (!item.isSend) {
                        selectedMessage = item;
                        break;
                    }
                }

                if (selectedMessage == null) {
                    return;
                }

                IMContactTable contactTable = ContactRepository.findContact(selectedMessage.sender_uid);
                // Skips the popup when the sender has no stored contact, when the last popup was
                // under 3000 ms ago, when sendTime is more than 6000 ms old, or when sender_uid is
                // 10000 or lower. E.g. lastPopupTime 1000 and now 3500 gives 2500 < 3000, so it
                // returns.
                if (contactTable == null
                        || System.currentTimeMillis() - lastPopupTime < 3000
                        || System.currentTimeMillis() - selectedMessage.sendTime > 6000
                        || selectedMessage.sender_uid <= 10000) {
                    return;
                }

                //获取当前显示的activity
                final Activity activity = ActivityUtils.getTopActivity();
                // No popup while a chat screen is on top.
                if (activity instanceof ChatActivity) {
                    return;
                }

                // Both fields are set before the view is built, so a call within the next 3000 ms
                // is throttled even if building fails.
                pendingMessage = selectedMessage;
                lastPopupTime = System.currentTimeMillis();

                NotificationBuilder builder = NotificationBuilder.create(activity, R.layout.custom_notification_layout);
                builder.setBackgroundColor(R.color.app_color_transparent);
                builder.setCancelable(false);
                builder.setAnimated();
                builder.setOnClickListener((view) -> openChatFromPopup(activity, view));
                // Views are filled only when the layout inflated; the builder is created either
                // way.
                if (builder.getView() != null) {
                    RoundedImageView ivIcon = builder.getView().findViewById(R.id.icon);
                    TextView tvTitle = (AppCompatTextView) builder.getView().findViewById(R.id.title);
                    TextView tvText = (AppCompatTextView) builder.getView().findViewById(R.id.text);

                    ImageLoader.load(activity, ivIcon, contactTable.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    tvTitle.setText(contactTable.nickname);
                    tvText.setText(getMessagePreview(selectedMessage));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses every popup, then starts ChatActivity with the pending sender's uid under
     * "to_account". CLEAR_TOP brings an existing ChatActivity forward by finishing the screens
     * above it.
     */
    private void openChatFromPopup(Activity activity, View view) {
        //清除弹出框
        NotificationBuilder.dismissAll();

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("to_account", pendingMessage.sender_uid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Returns the text shown under the nickname; a msgType not handled in the switch leaves the
     * result null.
     */
    public final String getMessagePreview(IMessageTable message) {
        String messageText = null;
        try {
            // 0：文本，1：图片，2：语音，3：贴图，4：位置，5/7：直接显示内容
            switch (message.msgType) {
                case 0:
                case 5:
                case 7:
                    messageText = message.content;
                    break;
                case 1:
                    messageText = "[图片]";
                    break;
                case 2:
                    messageText = "[语音]";
                    break;
                case 3:
                    // A sticker whose content is "smile" gives "[smile]"; empty or null content
                    // falls back to the fixed label.
                    if (TextUtils.isEmpty(message.content)) {
                        messageText = "[贴图]";
                    } else {
                        messageText = "[" + message.content + "]";
                    }
                    break;
                case 4:
                    messageText = "[位置]";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageText;
    }
}
