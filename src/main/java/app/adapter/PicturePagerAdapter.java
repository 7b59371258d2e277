/*
 * Shows a list of pictures as ViewPager pages, each loaded from its path. Tapping a page opens
 * PictureViewPagerPreviewActivity with the whole list and the tapped index. Page views are added
 * to the container in instantiateItem and removed in destroyItem, using the view itself as the
 * page key.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.PictureViewPagerPreviewActivity;
import com.belvinex.jiaoyou.model.PictureModel;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import util.ImageLoader;

public class PicturePagerAdapter extends PagerAdapter {
    public final List<PictureModel> pictures;

    public final Context context;

    public PicturePagerAdapter(Context context, List<PictureModel> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_img_view, container, false);
        try {
            ImageView photoView = view.findViewById(R.id.img);

            ImageLoader.loadPicture(container.getContext(), photoView, pictures.get(position).path);
            // The view is added only after the load call returns, so if anything above throws, the
            // page is returned without being added to the container.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The index is taken from the current position, and the preview starts at that
            // picture.
            photoView.setOnClickListener(view1 -> openPreview(position, view1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    //查看大图
    private void openPreview(int position, View view) {
        // The cast needs pictures to really be an ArrayList of Parcelable items. This method is
        // outside the try, so a failure here is not caught.
        Intent intent = new Intent(context, PictureViewPagerPreviewActivity.class);
        intent.putParcelableArrayListExtra("picture_urls", (ArrayList) pictures);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
