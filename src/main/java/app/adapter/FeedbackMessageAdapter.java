/*
 * Binds feedback chat messages to list rows, one layout per message kind. Types 0 and 1 are text
 * messages and types 2 and 3 are picture messages; type 101 has a layout but convert binds nothing
 * for it. Both text and picture binding go through bindHeader, which fills in the timestamp and
 * picks the avatar by comparing the message's usersId with the user held by UserSession. Picture
 * rows are sized to fit inside screen-based bounds while keeping the aspect ratio, then enlarged
 * to a minimum size. Each method catches and prints its own exceptions, so a bad row is left
 * partly bound and the others still bind.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FeedbackMessageModel;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import app.core.UserSession;
import util.DateFormatter;
import util.ImageLoader;

/**
 * 用户反馈，聊天
 */
public class FeedbackMessageAdapter extends BaseMultiItemQuickAdapter<FeedbackMessageModel, BaseViewHolder> {

    /**
     * The numbers given to addItemType must match the values FeedbackMessageModel.getItemType
     * returns, or a row gets no layout for its type.
     */
    public FeedbackMessageAdapter(List<FeedbackMessageModel> data) {
        super(data);
        addItemType(0, R.layout.item_feedback_imessage_01_01);
        addItemType(1, R.layout.item_feedback_imessage_01_02);
        addItemType(2, R.layout.item_feedback_imessage_02_01);
        addItemType(3, R.layout.item_feedback_imessage_02_02);
        addItemType(101, R.layout.item_no_type_lay);

        // Taps on the picture, and long presses on the picture or the text, reach whatever
        // child-click listeners the adapter's owner sets.
        addChildClickViewIds(R.id.message_img);
        addChildLongClickViewIds(R.id.message_img, R.id.message_text);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackMessageModel item) {
        try {
            // Types with no case here, such as 101, fall through and show their layout unbound.
            switch (item.getItemType()) {
                case 0:
                case 1:
                    bindTextMessage(holder, item);
                    break;
                case 2:
                case 3:
                    bindImageMessage(holder, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the time line and the avatar that both message kinds share; it needs a layout with
     * avatar and message_time views.
     */
    public final void bindHeader(BaseViewHolder holder, FeedbackMessageModel item) {
        try {
            CircleImageView avatarView = holder.getView(R.id.avatar);
            TextView messageTimeView = holder.getView(R.id.message_time);

            messageTimeView.setVisibility(View.VISIBLE);
            messageTimeView.setText(DateFormatter.formatTime(new Date(item.createTime), true));
            //显示自己的头像 显示对方的头像
            boolean isMine = UserSession.getInstance().getUser() != null && item.usersId == UserSession.getInstance().getUser().uid;
            if (isMine) {
                String url = UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().avatarUrl : null;
                ImageLoader.loadImage(getContext(), avatarView, url, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoader.loadImageResource(getContext(), avatarView, R.mipmap.kefu_avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bindHeader catches its own exceptions, so the text is still set when the header fails.
     */
    public final void bindTextMessage(BaseViewHolder holder, FeedbackMessageModel item) {
        try {
            bindHeader(holder, item);
            EmojiTextView messageTextView = holder.getView(R.id.message_text);
            messageTextView.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the picture view from imgW and imgH before loading fileUrl into it, then binds the
     * header.
     */
    public final void bindImageMessage(BaseViewHolder holder, FeedbackMessageModel item) {
        try {
            ImageView imageView = holder.getView(R.id.message_img);

            // The picture box is bounded to 65% of ScreenUtils.getScreenWidth() across and 45% of
            // ScreenUtils.getScreenHeight() down.
            int maxWidth = (int) (ScreenUtils.getScreenWidth() * 0.65);

            int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.45);

            //宽的比例更大时先限定宽，再按比例算高；否则先限定高，再按比例算宽
            int scaleWidth;
            int scaleHeight;
            // Example on a 1080x1920 screen (maxWidth 702, maxHeight 864) with a 2000x1000 image:
            // 0.351 is not above 0.864, so the else branch runs. Height is capped to 864, which
            // gives width 1728. That is over 702, so height becomes (int)(702/1728*864) = 351 and
            // width 702.
            if (maxWidth / (double) item.imgW > maxHeight / (double) item.imgH) {
                if (item.imgW > maxWidth) {
                    scaleWidth = maxWidth;
                } else
                    scaleWidth = item.imgW;
                scaleHeight = (int) (scaleWidth / (double) item.imgW * item.imgH);
                if (scaleHeight > maxHeight) {
                    scaleWidth = (int) (maxHeight / (double) scaleHeight * scaleWidth);
                    scaleHeight = maxHeight;
                }
            } else {
                if (item.imgH > maxHeight) {
                    scaleHeight = maxHeight;
                } else
                    scaleHeight = item.imgH;
                scaleWidth = (int) (scaleHeight / (double) item.imgH * item.imgW);
                if (scaleWidth > maxWidth) {
                    scaleHeight = (int) (maxWidth / (double) scaleWidth * scaleHeight);
                    scaleWidth = maxWidth;
                }
            }
            //最小图片宽高
            int minWidth = (int) (ScreenUtils.getScreenWidth() * 0.35);
            int minHeight = (int) (ScreenUtils.getScreenHeight() * 0.08);
            // Example with minWidth 378 and minHeight 153: 702x351 passes unchanged. 702x100 is
            // wide and short, so it becomes 153 high with width (int)(1.53*702) = 1074, capped to
            // 702. 300x200 takes the last branch and becomes 378x252.
            if ((scaleWidth >= minWidth) && (scaleHeight >= minHeight)) {
            } else if (scaleWidth > scaleHeight && scaleHeight < minHeight) {
                int width = (int) (minHeight / (double) scaleHeight * scaleWidth);
                if (width > maxWidth) {
                    width = maxWidth;
                }
                scaleWidth = width;
                scaleHeight = minHeight;
            } else {
                int height = (int) (minWidth / (double) scaleWidth * scaleHeight);
                if (height > maxHeight) {
                    height = maxHeight;
                }
                scaleHeight = height;
                scaleWidth = minWidth;
            }
            // The params object is changed in place and set again so the view lays out at the new
            // size.
            ViewGroup.LayoutParams layoutParams01 = imageView.getLayoutParams();
            layoutParams01.width = scaleWidth;
            layoutParams01.height = scaleHeight;
            imageView.setLayoutParams(layoutParams01);

            // The same drawable serves as placeholder and error image.
            ImageLoader.loadImage(getContext(), imageView, item.fileUrl,
                    com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg,
                    com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg);

            bindHeader(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
