/*
 * Binds picture cards for a two-column feed. Each image view is sized to half the screen width
 * minus a margin, with a height that keeps the picture's own aspect ratio. The picture, the
 * poster's avatar, the nickname and an optional signature are then loaded into the card.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.RecommendPictureModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class RecyclerAdapter extends BaseQuickAdapter<RecommendPictureModel, BaseViewHolder> {
    public RecyclerAdapter(@Nullable List<RecommendPictureModel> data) {
        super(R.layout.item_main_nav_02_02, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecommendPictureModel recommendPictureModel) {
        try {
            ImageView picture = holder.getView(R.id.picture);
            ImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView signature = holder.getView(R.id.signature);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picture.getLayoutParams();
            // 列表等分，设置imageview宽度
            int viewWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f)) / 2;
            params.width = viewWidth;
            // 根据图片比例设置imageview高度
            params.height = (int) ((double) viewWidth / recommendPictureModel.width * recommendPictureModel.height);

            // Every bind sets both dimensions before applying them, so a recycled card never keeps
            // the previous picture's size.
            picture.setLayoutParams(params);

            // The main picture is loaded through loadAvatar too, with a rounded-corner background
            // as its placeholder and error image.
            ImageLoader.loadAvatar(getContext(), picture, recommendPictureModel.path,
                    R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);

            ImageLoader.loadAvatar(getContext(), avatar, recommendPictureModel.avatarUrl, R.mipmap.default_avatar,
                    R.mipmap.default_avatar);

            nickname.setText(recommendPictureModel.nickname);

            // 设置个性签名
            if (!TextUtils.isEmpty(recommendPictureModel.signature)) {
                signature.setText(recommendPictureModel.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
