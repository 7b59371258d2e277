/*
 * Shows photos whose height follows containerHeight and whose width keeps each photo's aspect
 * ratio, with a checkbox for picking up to maxSelectCount of them. Selection lives in each
 * MediaModel's selected flag. getSelectedItems rescans the data for that flag, and
 * updateSendButton turns the resulting list into the send button's enabled state and count label.
 * Every accepted check change calls updateSendButton, and setContainerHeight rebinds all cells so
 * their sizes are recomputed.
 */
package chattoolbar.ui;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.toolbar.core.ImageLoaderHolder;

public class PhotoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * Height in pixels available to the list; each cell's height is this minus 50dp.
     */
    public int containerHeight;
    public FancyButton sendButton;

    /**
     * Compared against getSelectedItems().size() before a new check is accepted, so at most this
     * many items can be selected.
     */
    public final int maxSelectCount = 9;

    public PhotoAdapter(@Nullable List<MediaModel> data,int containerHeight,
                        FancyButton sendButton) {
        super(R.layout.item_photo, data);
        this.containerHeight = containerHeight;
        this.sendButton = sendButton;
    }

    public void setContainerHeight(int containerHeight){
        this.containerHeight = containerHeight;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        try {
            RoundedImageView mImageView =  helper.getView(R.id.img);
            MaterialCheckBox mCheckBox = helper.getView(R.id.checkbox);
            FrameLayout rootLayout = helper.getView(R.id.root_lay);

            View check_bg = helper.getView(R.id.check_bg);

            // A zero width or height means the size is unknown, so only the image bounds are
            // decoded, with no pixels, and cached in the item; the media scanner broadcast is sent
            // in the same case.
            if(item.width==0||item.height==0){
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(new File(item.path).getAbsolutePath(), options);

                item.height = options.outHeight;
                item.width = options.outWidth;

                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(item.path));
                scannerIntent.setData(contentUri);
                getContext().sendBroadcast(scannerIntent);
            }


            ViewGroup.LayoutParams imgParams = rootLayout.getLayoutParams();
            int minWidth = (int) (ScreenUtils.getScreenWidth() * 0.2);
            int maxWidth = (int) (ScreenUtils.getScreenWidth() * 0.9);

            // Example: containerHeight 800 and 50dp = 150px give imgH 650. A 4000x3000 photo gets
            // 4000*650/3000 = 866.67, cut to 866, which on a 1080-wide screen lies within 216..972
            // and is kept.
            int imgH = containerHeight - SizeUtils.dp2px(50.0F);
            double imgW = item.width*( ((double)imgH)/item.height);

            imgParams.height = imgH;
            imgParams.width = (int) imgW;

            // The width is then clamped to 20%–90% of getScreenWidth(), so very narrow or very wide photos
            // still fit the strip.
            if(imgParams.width<minWidth)
                imgParams.width = minWidth;
            else if(imgParams.width > maxWidth)
                imgParams.width = maxWidth;

            // The image view takes the clamped size of the root cell, so the two always match.
            FrameLayout.LayoutParams imgParams1 = (FrameLayout.LayoutParams)mImageView.getLayoutParams();
            imgParams1.width = imgParams.width;
            imgParams1.height = imgParams.height;

            if(ImageLoaderHolder.getInstance().getLoader()!=null)
                ImageLoaderHolder.getInstance().getLoader().loadImage(getContext(), mImageView, item.path,
                        R.drawable.emojitoolbar_default_img_load_bg, R.drawable.emojitoolbar_default_img_load_bg);

            // The listener is replaced before the setChecked call below. When that bind-time
            // setChecked fires, it reaches the listener for this item with isChecked already equal
            // to item.selected, and the guard makes the call a no-op.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(item.selected!=isChecked){
                        if (isChecked && getSelectedItems().size() >= maxSelectCount) {
                            // With 9 already selected, a tenth check is undone here and a toast is
                            // shown. Unchecking re-enters this listener with isChecked false while
                            // item.selected is still false, so that nested call does nothing.
                            buttonView.setChecked(false);
                            ToastUtils.showShort("您最多只能选择9张图片");
                        }else{
                            item.selected = isChecked;
                            if(isChecked)
                                check_bg.setVisibility(View.VISIBLE);
                            else
                                check_bg.setVisibility(View.GONE);
                            updateSendButton();
                        }
                    }


                }
            });

            mCheckBox.setChecked(item.selected);
            if(item.selected)
                check_bg.setVisibility(View.VISIBLE);
            else
                check_bg.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取已选中的图片
     */
    public List<MediaModel> getSelectedItems() {
        // Built fresh in data order on each call, so the count always reflects the current
        // selected flags.
        List<MediaModel> selectedList = new ArrayList<>();
        try {
            for (MediaModel imageBean : getData()) {
                if (imageBean.selected) {
                    selectedList.add(imageBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedList;
    }

    public void updateSendButton() {
        try {

            List<MediaModel> selectedImages = getSelectedItems();
            // For example, three selected items enable the button and append the count 3 in
            // parentheses to its label; none disables it and restores the plain label.
            if (selectedImages.size() > 0) {
                sendButton.setEnabled(true);
                String label = "发送(" + selectedImages.size() + ")";
                sendButton.setText(label);
            } else {
                sendButton.setText("发送");
                sendButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
