/*
 * Builds one tab per page of the sticker ViewPager passed to the constructor, taking the count
 * from the pager's adapter so that tabs match pages. Tab 0 always shows a fixed emoji icon, in
 * step with StickerPagerAdapter's emoji page 0. The other tabs load each pack's iconUrl through
 * the shared image loader. Tapping a tab selects the page at the same position.
 */
package chattoolbar.ui;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.recyclertablayout.RecyclerTabLayout;

import java.util.List;

import app.toolbar.core.ImageLoaderHolder;

public class StickerTabAdapter extends RecyclerTabLayout.Adapter<StickerTabAdapter.StickerTabViewHolder> {

    @NonNull
    @Override
    public StickerTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_sticker_tab, parent, false);

        return new StickerTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerTabViewHolder holder, int position) {

        if(position==0){
            holder.icon.setImageResource(R.mipmap.toolbar_emoji_tab_icon);
        }else{
            // The cast expects a StickerPagerAdapter on the pager, and any other adapter type
            // throws here. With a null adapter the tab is left without an icon.
            StickerPagerAdapter StickerPagerAdapter = ((StickerPagerAdapter) getViewPager().getAdapter());
            if (StickerPagerAdapter != null) {
                List<StickerPacksModel> StickerPacks = StickerPagerAdapter.getStickerPacks();
                // The size check skips positions past the end of the pack list, leaving that tab
                // without a loaded icon.
                if(StickerPacks!=null && StickerPacks.size()>position){
                    StickerPacksModel item = StickerPacks.get(position);
                    // Without a registered loader, no icon is loaded at all.
                    if(ImageLoaderHolder.getInstance().getLoader()!=null)
                        ImageLoaderHolder.getInstance().getLoader().load(getViewPager().getContext(), holder.icon, item.iconUrl);

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        if (getViewPager() != null && getViewPager().getAdapter() != null) {
            return getViewPager().getAdapter().getCount();
        }
        return 0;
    }

    public StickerTabAdapter(ViewPager StickerPager) {
        super(StickerPager);
    }

    public class StickerTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;

        public StickerTabViewHolder(@NonNull View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(R.id.img_tab);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Because tab and page counts are equal, tab N selects page N, including the emoji
            // page at 0.
            StickerTabAdapter.this.getViewPager().setCurrentItem(getAdapterPosition());
        }
    }

}
