/*
 * Shows chat media thumbnails and highlights the one currently selected. The selection is held in
 * selectedMedia and matched by mediaId, not by reference or position. setSelectedMedia stores it
 * and redraws every row, and passing null clears the highlight. Each thumbnail loads from the
 * item's file path, with the chat toolbar's loading drawable as both placeholder and error image.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.library.chattoolbar.model.MediaModel;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class PhotoPreviewAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public MediaModel selectedMedia;

    public PhotoPreviewAdapter(@Nullable List<MediaModel> data) {
        super(R.layout.item_chat_photo_preview, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        try {
            //类型转换
            ImageView img = helper.getView(R.id.img);
            ImageView selBg = helper.getView(R.id.sel_bg);
            //赋值
            ImageLoader.loadImage(getContext(), img, item.filePath,
                    com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg,
                    com.belvinex.library.chattoolbar.R.drawable.emojitoolbar_default_img_load_bg); //图片
            // Because matching is by mediaId, a different instance with the same id also counts as
            // selected.
            if (selectedMedia != null && selectedMedia.mediaId == item.mediaId) {
                selBg.setVisibility(View.VISIBLE);
            } else {
                selBg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedMedia(MediaModel media) {
        this.selectedMedia = media;
        notifyDataSetChanged();
    }

}
