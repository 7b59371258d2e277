/*
 * Binds PictureModel items to rounded image cells in the editable picture grid and, through
 * DraggableModule, gives the base adapter the helper it uses for drag reordering. A null item
 * stands for the empty slot and shows the placeholder URI built once in the constructor. Any other
 * item loads its own path.
 */
package app.adapter;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.PictureModel;

import java.util.List;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

/**
 * Adapter for the editable picture grid. It also implements DraggableModule so that items can be
 * reordered by dragging.
 */
public class DraggableAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> implements DraggableModule {

    /**
     * An android.resource URI made from the running app's package name plus a fixed numeric
     * resource id. Only null items show it.
     */
    public final String defaultUri;

    public DraggableAdapter(@Nullable List<PictureModel> data) {
        super(R.layout.item_edit_avatar, data);
        String packageName = AppUtils.getAppPackageName();
        defaultUri = "android.resource://" + packageName + "/2131624013";
    }

    /**
     * Errors while binding are printed and swallowed, so one bad item leaves its cell as it was
     * instead of crashing the list.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, PictureModel pictureModel) {
        try {
            RoundedImageView iv = holder.getView(com.mobile.auth.R.id.image);
            if (pictureModel == null) {
                ImageLoader.loadPicture(getContext(), iv, defaultUri, R.drawable.default_edit_avatar_bg,
                        R.drawable.default_edit_avatar_bg);
            } else {
                ImageLoader.loadPicture(getContext(), iv, pictureModel.path, R.drawable.default_edit_avatar_bg,
                        R.drawable.default_edit_avatar_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BaseQuickAdapter calls this to attach drag support. The returned module wraps this same
     * adapter.
     */
    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return new BaseDraggableModule(adapter);
    }
}
