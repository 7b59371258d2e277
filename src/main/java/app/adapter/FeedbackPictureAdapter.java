/*
 * Shows each picture attached to a feedback as a rounded thumbnail loaded from the item's path.
 * The same drawable serves as placeholder and as error image. An exception thrown while binding is
 * printed and that row is skipped.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.R;
import com.belvinex.jiaoyou.model.FeedbackPictureModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

/**
 * 反馈图片
 */
public class FeedbackPictureAdapter extends BaseQuickAdapter<FeedbackPictureModel, BaseViewHolder> {
    /**
     * data may be null, as the annotation allows.
     */
    public FeedbackPictureAdapter(@Nullable List<FeedbackPictureModel> data) {
        super(com.belvinex.jiaoyou.R.layout.item_feedback_message_img, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackPictureModel item) {
        try {
            // The id is read from com.mobile.auth.R while the layout comes from
            // com.belvinex.jiaoyou.R.
            RoundedImageView imageView = holder.getView(R.id.image);

            ImageLoader.loadImage(getContext(), imageView, item.path, com.belvinex.jiaoyou.R.drawable.default_publish_img_bg,
                    com.belvinex.jiaoyou.R.drawable.default_publish_img_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
