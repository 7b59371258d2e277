/*
 * Binds chat message rows in a multi-type list. It picks a bubble layout from each IMessageTable's
 * item type and fills that layout from the message fields. convert hands each row to a binder for
 * its kind of message. Most binders first call bindCommonFields, which sets the send-failed icon,
 * avatar, time header and recall notice, and several then call bindReadStatus. A row counts as the
 * current user's own when sender_uid equals the UserSession user's uid, and every own-or-other
 * check makes this same comparison. Avatar URLs and nicknames from ContactRepository are cached in
 * two SparseArrays keyed by uid; loadAvatar and bindRecallState both read and fill them.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.ui.widget.AudioPlayAnimView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.core.ConfigManager;
import app.core.UserSession;

import dao.ContactRepository;
import util.DateFormatter;
import util.ImageLoader;

public class IMessageAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<IMessageTable, BaseViewHolder> {

    /**
     * Avatar URL per sender uid. Both loadAvatar and bindRecallState fill it from the same contact
     * lookup, so a cached entry spares a ContactRepository query on later binds of that sender.
     */
    public SparseArray<String> avatarUrls = new SparseArray<>();
    /**
     * Nickname per sender uid, stored together with avatarUrls. bindRecallState reads it to name
     * the person who recalled a message.
     */
    public SparseArray<String> nicknames = new SparseArray<>();

    /**
     * Maps each view type to its layout. Types 0 to 13 come in pairs, two per kind of message, and
     * convert sends both types of a pair to the same binder. Type 14 is the system notice and 101
     * the not-supported layout.
     */
    public IMessageAdapter(List<IMessageTable> data) {
        super(data);
        addItemType(0, R.layout.item_imessage_01_01);
        addItemType(1, R.layout.item_imessage_01_02);
        addItemType(2, R.layout.item_imessage_02_01);
        addItemType(3,R.layout.item_imessage_02_02);
        addItemType(4, R.layout.item_imessage_03_01);
        addItemType(5, R.layout.item_imessage_03_02);
        addItemType(6, R.layout.item_imessage_04_01);
        addItemType(7, R.layout.item_imessage_04_02);
        addItemType(8, R.layout.item_imessage_05_01);
        addItemType(9, R.layout.item_imessage_05_02);
        addItemType(10, R.layout.item_imessage_06_01);
        addItemType(11, R.layout.item_imessage_06_02);
        addItemType(12, R.layout.item_imessage_07_01);
        addItemType(13, R.layout.item_imessage_07_02);
        addItemType(14, R.layout.item_imessage_08);
        addItemType(101, R.layout.item_imessage_not_support);
        // Registers the ids whose clicks and long clicks the base adapter reports to the listeners
        // the host sets. The avatar and the send-failed icon take clicks only, while the text and
        // sticker views take long clicks only.
        addChildClickViewIds(R.id.redpack_content_layout, R.id.gift_content_lay, R.id.voice_content_lay, R.id.location_content_lay, R.id.message_img, R.id.avatar, R.id.message_send_fail);
        addChildLongClickViewIds(R.id.redpack_content_layout, R.id.gift_content_lay, R.id.voice_content_lay, R.id.message_text, R.id.message_sticker, R.id.location_content_lay, R.id.message_img);
    }

    @Override
    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, IMessageTable item) {
        try {
            switch (item.getItemType()) {
                case 0:
                case 1:
                    convertTextMessage(helper, item);
                    break;
                case 2:
                case 3:
                    convertImageMessage(helper, item);
                    break;
                case 4:
                case 5:
                    convertStickerMessage(helper, item);
                    break;
                case 6:
                case 7:
                    convertLocationMessage(helper, item);
                    break;
                case 8:
                case 9:
                    convertVoiceMessage(helper, item);
                    break;
                case 10:
                case 11:
                    convertGiftMessage(helper, item);
                    break;
                case 12:
                case 13:
                    convertRedPackMessage(helper, item);
                    break;
                case 14:
                    convertSystemMessage(helper, item);
                    break;
                case 101:
                    break;
            }

        } catch (Exception e) {
            // Each binder also catches its own exceptions. A failure inside one therefore leaves
            // that row partly bound and does not stop the list.
            e.printStackTrace();
        }
    }

    /**
     * 加载发送者头像
     */
    public final void loadAvatar(IMessageTable item, CircleImageView avatar) {
        // Reads the cache first and only queries ContactRepository on a miss. On success it caches
        // both the URL and the nickname. A contact that is not found is not cached, so the query
        // runs again on every bind of that sender.
        try {
            String iconUrl = avatarUrls.get(item.sender_uid);
            boolean isMyUser = item.sender_uid == UserSession.getInstance().getUser().uid;
            // An empty cached URL counts as a miss, so a contact whose stored URL is empty is
            // queried again each time.
            if (TextUtils.isEmpty(iconUrl)) {
                IMContactTable user = ContactRepository.findByUid(item.sender_uid);
                if (user != null) {
                    iconUrl = user.avatarUrl;
                    avatarUrls.put(item.sender_uid, iconUrl);
                    nicknames.put(item.sender_uid, user.nickname);
                }
            }
            // For the current user, the session avatar replaces whatever the cache or the lookup
            // produced, so one's own row always follows the session profile.
            if (isMyUser) {
                iconUrl = UserSession.getInstance().getUser().avatarUrl;
            }
            ImageLoader.load(getContext(), avatar, iconUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 系统通知消息气泡
     */
    public final void convertSystemMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            // System notices bind only the optional time header and the text. They skip
            // bindCommonFields, so they get no avatar, no send state and no recall handling.
            bindTime(helper, item);
            TextView message = helper.getView(R.id.message);
            message.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 礼物气泡
     */
    public final void convertGiftMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            bindCommonFields(helper, item);
            TextView gift_title = helper.getView(R.id.gift_title);
            TextView gift_content = helper.getView(R.id.gift_content);
            ImageView gift_img = helper.getView(R.id.gift_img);
            gift_title.setText(item.giftTitle);
            // A positive giftPrice merges the content and the price through the
            // imessage_gift_content_price_format string. A zero or negative price shows the
            // content alone.
            if (item.giftPrice > 0) {
                gift_content.setText(getContext().getString(R.string.imessage_gift_content_price_format, item.content, item.giftPrice));
            } else {
                gift_content.setText(item.content);
            }
            ImageLoader.loadWithoutPlaceholder(getContext(), gift_img, item.giftUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片消息气泡，按屏幕比例限制图片显示尺寸
     */
    public final void convertImageMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            ImageView message_img = helper.getView(R.id.message_img);

            // The image is fitted inside a maximum box of 65% by 45% of the two ScreenUtils values
            // and, where possible, raised to at least 35% by 8%.
            int outwardWidth = (int) (ScreenUtils.getScreenWidth() * 0.65);
            int outwardHeight = (int) (ScreenUtils.getScreenHeight() * 0.45);

            int inwardWidth = (int) (ScreenUtils.getScreenWidth() * 0.35);
            int inwardHeight = (int) (ScreenUtils.getScreenHeight() * 0.08);
            int finalWidth, finalHeight;
            // First stage: fit the image inside the maximum box, keeping its aspect ratio and
            // never enlarging it. Example on a 1080 by 1920 screen (maximum 702 by 864, minimum
            // 378 by 153): a 4000 by 3000 photo takes the else branch. Height 864 gives width
            // 1152, which is over 702, so the image is rescaled to 702 by 526.
            if ((double) outwardWidth / item.imgW > (double) outwardHeight / item.imgH) {
                finalWidth = item.imgW > outwardWidth ? outwardWidth : item.imgW;
                finalHeight = (int) ((finalWidth / (double) item.imgW) * item.imgH);
                if (finalHeight > outwardHeight) {
                    finalWidth = (int) ((outwardHeight / (double) finalHeight) * finalWidth);
                    finalHeight = outwardHeight;
                }
            } else {
                finalHeight = item.imgH > outwardHeight ? outwardHeight : item.imgH;
                finalWidth = (int) ((finalHeight / (double) item.imgH) * item.imgW);
                if (finalWidth > outwardWidth) {
                    finalHeight = (int) ((outwardWidth / (double) finalWidth) * finalHeight);
                    finalWidth = outwardWidth;
                }
            }

            // Second stage: a result below either minimum is enlarged. An image wider than tall
            // and short of the minimum height is raised to that height. Every other case is raised
            // to the minimum width. The other side scales with it but is capped at the maximum, so
            // the ratio can change: 300 by 20 becomes 2295 by 153, capped to 702 by 153, while 50
            // by 100 becomes 378 by 756.
            if (!(finalWidth >= inwardWidth && finalHeight >= inwardHeight)) {
                if (finalWidth > finalHeight && finalHeight < inwardHeight) {
                    finalWidth = (int) ((inwardHeight / (double) finalHeight) * finalWidth);
                    finalHeight = inwardHeight;
                    if (finalWidth > outwardWidth) {
                        finalWidth = outwardWidth;
                    }
                } else {
                    finalHeight = (int) ((inwardWidth / (double) finalWidth) * finalHeight);
                    finalWidth = inwardWidth;
                    if (finalHeight > outwardHeight) {
                        finalHeight = outwardHeight;
                    }
                }
            }

            // The size is written on every bind because a recycled view keeps the dimensions of
            // the message it showed before.
            ViewGroup.LayoutParams lp = message_img.getLayoutParams();
            lp.width = finalWidth;
            lp.height = finalHeight;
            message_img.setLayoutParams(lp);
            boolean isMe = item.sender_uid == UserSession.getInstance().getUser().uid;
            // Own messages show the local file when FileUtils.isFileExists accepts localPath; all others
            // load from fileUrl.
            if (isMe && FileUtils.isFileExists(item.localPath))
                ImageLoader.loadDirect(getContext(), message_img, item.localPath, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg);
            else
                ImageLoader.load(getContext(), message_img, item.fileUrl, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg, com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg);
            bindCommonFields(helper, item);
            bindReadStatus(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 位置
     */
    public final void convertLocationMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            bindCommonFields(helper, item);
            bindReadStatus(helper, item);
            ImageView location_img = helper.getView(R.id.location_img);
            TextView title = helper.getView(androidx.media.R.id.title);
            TextView content = helper.getView(R.id.content);
            // The map image is requested at the preview's pixel size: 130dp high, and as wide as
            // the screen less 100dp. At 3x density on a 1080-wide screen that is 390 by 780.
            int height = SizeUtils.dp2px(130f);
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f);
            // Builds the static map request with longitude before latitude, a fixed zoom of 14,
            // the computed size, and the key read from ConfigManager's config on each bind.
            String url = "https://restapi.amap.com/v3/staticmap?location=" + item.longitude + "," + item.latitude + "&zoom=14&size=" + width + "*" + height + "&key=" + ConfigManager.getInstance().getConfig().getAmapWebApiKey();
            ImageLoader.loadDirect(getContext(), location_img, url, R.mipmap.default_location_img, R.mipmap.default_location_img);
            title.setText(item.addressTitle);
            content.setText(item.address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音消息气泡
     */
    public final void convertVoiceMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            bindCommonFields(helper, item);
            bindReadStatus(helper, item);
            TextView message_voice = helper.getView(R.id.message_voice);
            AudioPlayAnimView voice_anim = helper.getView(R.id.voice_anim);
            // Both branches are needed because a recycled row may still be animating from a
            // message that was playing.
            if (item.isPlayVoice) {
                voice_anim.startAnim();
            } else {
                voice_anim.stopAnim();
            }
            // The duration is inserted into the voice_message_duration string resource.
            message_voice.setText(getContext().getResources().getString(R.string.voice_message_duration, item.duration));

            boolean isMe = item.sender_uid == UserSession.getInstance().getUser().uid;
            // The unread dot exists only in rows from other senders. It stays visible until
            // voiceIsRead is true.
            if (!isMe) {
                ImageView unread_dot = helper.getView(R.id.unread_dot);
                unread_dot.setVisibility(item.voiceIsRead ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 红包消息气泡
     */
    public final void convertRedPackMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            // Red packet rows bind only the common fields; nothing else in the bubble is set from
            // the message.
            bindCommonFields(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 表情消息气泡，有动图时优先显示动图
     */
    public final void convertStickerMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            bindCommonFields(helper, item);
            bindReadStatus(helper, item);
            ImageView message_sticker = helper.getView(R.id.message_sticker);
            // A non-empty animated URI is preferred and goes through loadDirect. Otherwise the
            // static stickerUri goes through load, with default_sticker_bg as both fallback
            // drawables either way.
            if (!TextUtils.isEmpty(item.stickerAnimatedUri)) {
                ImageLoader.loadDirect(getContext(), message_sticker, item.stickerAnimatedUri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            } else {
                ImageLoader.load(getContext(), message_sticker, item.stickerUri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文本消息气泡
     */
    public final void convertTextMessage(BaseViewHolder helper, IMessageTable item) {
        try {
            bindCommonFields(helper, item);
            bindReadStatus(helper, item);
            EmojiTextView textView = helper.getView(R.id.message_text);
            textView.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自己发送的消息：会员可看到已读/未读状态
     */
    public final void bindReadStatus(BaseViewHolder helper, IMessageTable item) {
        try {
            // Only the current user's rows are touched, because read_status is looked up only for
            // them. Members see read or unread for status 0 or 1, the same statuses
            // bindCommonFields treats as not failed. Non-members, and messages with any other
            // status, get the label hidden.
            boolean isRightType = item.sender_uid == UserSession.getInstance().getUser().uid;
            if (isRightType) {
                TextView read_status = helper.getView(R.id.read_status);
                if (UserSession.getInstance().getUser().isMember
                        && (item.status == 0 || item.status == 1)) {
                    read_status.setVisibility(View.VISIBLE);
                    read_status.setText(item.msgIsRead ? R.string.have_read : R.string.unread);
                } else {
                    read_status.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindRecallState(BaseViewHolder helper, IMessageTable item) {
        // A recalled message hides the content layout and shows a notice. Own messages get a fixed
        // text. Other senders get a text naming them when a nickname is cached or found, and a
        // generic text otherwise. Rows that are not recalled restore both visibilities, which
        // recycled views need.
        try {
            TextView recall = helper.getView(R.id.recall);
            View content_lay = helper.getView(R.id.msg_content_lay);
            boolean isRightType = item.sender_uid == UserSession.getInstance().getUser().uid;
            if (item.isRecall) {
                recall.setVisibility(View.VISIBLE);
                content_lay.setVisibility(View.GONE);
                if (isRightType) {
                    recall.setText(R.string.recall_message_02);
                } else {
                    // The lookup works like the one in loadAvatar and fills both caches, so a
                    // later loadAvatar for this sender needs no query.
                    String nickname = nicknames.get(item.sender_uid);
                    if (TextUtils.isEmpty(nickname)) {
                        IMContactTable user = ContactRepository.findByUid(item.sender_uid);
                        if (user != null) {
                            nickname = user.nickname;
                            nicknames.put(item.sender_uid, nickname);
                            avatarUrls.put(item.sender_uid, user.avatarUrl);
                        }
                    }
                    if (!TextUtils.isEmpty(nickname)) {
                        recall.setText(getContext().getString(R.string.recall_message_03, nickname));
                    } else {
                        recall.setText(R.string.recall_message_01);
                    }
                }
            } else {
                recall.setVisibility(View.GONE);
                content_lay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按 isTimeShow 决定是否显示发送时间
     */
    public final void bindTime(BaseViewHolder helper, IMessageTable item) {
        try {
            TextView messageTime = helper.getView(R.id.message_time);
            // Both branches set visibility so a recycled row does not keep an earlier header. The
            // Date constructor reads sendTime as milliseconds since the epoch.
            if (item.isTimeShow) {
                messageTime.setVisibility(View.VISIBLE);
                messageTime.setText(DateFormatter.format(new Date(item.sendTime), true));
            } else {
                messageTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindCommonFields(BaseViewHolder helper, IMessageTable item) {
        // Runs in this order: send-failed icon for own rows, then avatar, time header and recall
        // notice.
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            boolean isRightType = item.sender_uid == UserSession.getInstance().getUser().uid;
            if (isRightType) {
                ImageView message_send_fail = helper.getView(R.id.message_send_fail);
                // Any status other than 0 or 1 shows the send-failed icon. INVISIBLE, rather than
                // GONE, keeps the icon's space in the layout.
                if (!(item.status == 0
                        || item.status == 1)) {
                    message_send_fail.setVisibility(View.VISIBLE);
                } else {
                    message_send_fail.setVisibility(View.INVISIBLE);
                }
            }
            // The avatar is loaded for every row, both own and others'.
            loadAvatar(item, avatar);
            bindTime(helper, item);
            bindRecallState(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
