/*
 * Shows picked LocalMedia items as rounded thumbnails for the feedback form. A null entry in the
 * last position acts as the empty slot and shows a placeholder URI, while the other entries load
 * the media's own path.
 */
package app.adapter;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.R;

import java.util.List;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class FeedbackImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public FeedbackImageAdapter(List<LocalMedia> data) {
        super(com.belvinex.jiaoyou.R.layout.item_feedback_img, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia media) {
        try {
            RoundedImageView iv = holder.getView(R.id.image);
            // The placeholder needs both a null item and the last position. For example, with 3
            // items, position 2 holding null gets the default image.
            if (holder.getAdapterPosition() == getData().size() - 1 && media == null) {
                String packageName = AppUtils.getAppPackageName();
                // 末尾的空项显示默认图
                String defaultUri = "android.resource://" + packageName + "/2131624013";
                // The same drawable is passed as both placeholder and error image, so a failed
                // load looks like the empty slot.
                ImageLoader.loadPicture(getContext(), iv, defaultUri,
                        com.belvinex.jiaoyou.R.drawable.default_publish_img_bg,
                        com.belvinex.jiaoyou.R.drawable.default_publish_img_bg);
            } else {
                ImageLoader.loadPicture(getContext(), iv, media.getPath(),
                        com.belvinex.jiaoyou.R.drawable.default_publish_img_bg,
                        com.belvinex.jiaoyou.R.drawable.default_publish_img_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
