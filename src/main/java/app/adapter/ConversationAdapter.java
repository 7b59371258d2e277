/*
 * Renders the conversation list with a custom view holder that attaches a QBadgeView to each row's
 * badge_lay to show the unread count. convert fills in the avatar, nickname, a one-line preview
 * from getMessagePreview, the send time and the sticky background. It then registers a badge drag
 * listener that calls onConversationClick. That handler zeroes the unread count, saves it through
 * ConversationDao, marks the conversation read in ConversationStore, and posts an EmptyEvent so
 * subscribers can reload. Every method here catches and prints its exceptions, so a failure stops
 * work at that step without reaching the caller.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DateFormatter;
import util.ImageLoader;

import app.model.holder.EmptyEvent;

import eventbus.EventBusHelper;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.badgeview.Badge;

import app.core.UserSession;

import dao.ConversationDao;
import dao.ContactRepository;
import dao.ConversationStore;

public class ConversationAdapter extends BaseQuickAdapter<ConversationTable, ConversationAdapter.ConversationViewHolder> {

    public ConversationAdapter(@Nullable List<ConversationTable> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    public void convert(@NonNull ConversationViewHolder helper, ConversationTable item) {
        try {
            //类型转换
            EmojiTextView content = helper.getView(com.mobile.auth.R.id.content);
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView title = helper.getView(androidx.media.R.id.title);
            TextView time = helper.getView(androidx.media.R.id.time);
            //赋值
            time.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            title.setText(item.nickname);
            content.setText(getMessagePreview(item));
            // Sticky rows get a fixed grey background. Other rows reset it to 0 so a recycled
            // holder does not keep the grey from an earlier sticky item.
            if (item.is_sticky) {
                helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            } else {
                helper.itemView.setBackgroundResource(0);
            }
            // send_time is used as epoch milliseconds for the Date constructor.
            time.setText(DateFormatter.formatTime(new Date(item.send_time), false));
            // unread_count is narrowed to int by a plain cast before it reaches the badge.
            helper.badgeView.setBadgeNumber((int) item.unread_count);
            // The listener is replaced on every bind, so the lambda captures the item this holder
            // currently shows, not one from an earlier bind.
            helper.badgeView.setOnDragStateChangedListener(
                    (state, badge, view)
                            -> ConversationAdapter.onConversationClick(item, state, badge, view)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps msg_type to preview text. Types 0, 5 and 7 show the raw content, and 1, 2 and 4 show
     * fixed bracketed labels. Type 3 shows the content in brackets, or a default label when the
     * content is empty, and any other type yields null. A recalled message then replaces this with
     * a recall string, chosen by whether the current user sent it and whether the sender is a
     * known contact.
     */
    public final String getMessagePreview(ConversationTable item) {
        String content = null;
        try {
            switch (item.msg_type) {
                case 0:
                    content = item.content;
                    break;
                case 1:
                    content = "[图片]";
                    break;
                case 2:
                    content = "[语音]";
                    break;
                case 3:
                    // For example, content "hi" becomes "[hi]", and null or "" gives the fixed
                    // label.
                    content = TextUtils.isEmpty(item.content) ? "[贴图]" : "[" + item.content + "]";
                    break;
                case 4:
                    content = "[位置]";
                    break;
                case 5:
                case 7:
                    content = item.content;
                    break;
                default:
                    break;
            }
            //撤回消息会话
            if (item.isRecall && UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid != 0) {
                boolean isMine = (item.send_uid == UserSession.getInstance().getUser().uid);
                if (isMine) {
                    content = getContext().getString(R.string.recall_message_02);
                } else {
                    // The sender's nickname comes from the local contact table. When no contact
                    // row exists, the generic recall text is used instead.
                    IMContactTable imfriend = ContactRepository.getContact(item.send_uid);
                    if (imfriend != null) {
                        content = getContext().getString(R.string.recall_message_03, imfriend.nickname);
                    } else {
                        content = getContext().getString(R.string.recall_message_01);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Called from the badge drag listener set in convert. It acts only for saved conversations
     * (positive id) in drag state 5. It clears the count on the in-memory item as well as in
     * storage, so the next bind of that item shows no badge.
     */
    public static void onConversationClick(ConversationTable item, int state, Badge badge, View view) {
        try {
            // 状态为 5 时清零未读数
            if (item.id > 0 && state == 5) {
                item.unread_count = 0;
                ConversationDao.update(item);
                ConversationStore.markRead(item.id);
                //刷新列表
                EventBusHelper.getDefault().post(new EmptyEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, so it can use the adapter's context when it builds the badge.
     */
    public class ConversationViewHolder extends BaseViewHolder {

        public RelativeLayout badgeLayout;
        public Badge badgeView;

        public ConversationViewHolder(View view) {
            super(view);

            badgeLayout = getView(R.id.badge_lay);
            // One badge is built per holder and reused on every bind; only its number and listener
            // change.
            QBadgeView badgeCreator = new QBadgeView(ConversationAdapter.this.getContext());
            badgeView = badgeCreator.bindTarget(badgeLayout);
            badgeView.setShowShadow(false);
        }
    }
}
