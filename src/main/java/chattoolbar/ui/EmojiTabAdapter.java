/*
 * Builds one icon tab per page of the ViewPager handed to the constructor, reading the icons from
 * the EmojiPagerAdapter set on that pager. The tab count is taken from the pager's adapter, so
 * tabs and emoji pages stay in step. Tapping a tab moves the pager to the page at the same
 * position.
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
import com.belvinex.recyclertablayout.RecyclerTabLayout;

import com.vanniktech.emoji.emoji.EmojiCategory;

public class EmojiTabAdapter extends RecyclerTabLayout.Adapter<EmojiTabAdapter.EmojiTabViewHolder> {



    @NonNull
    @Override
    public EmojiTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_emoji_tab, parent, false);

        return new EmojiTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiTabViewHolder holder, int position) {

        // The cast assumes getViewPager() holds an EmojiPagerAdapter; any other adapter type throws
        // here.
        EmojiPagerAdapter pagerAdapter = ((EmojiPagerAdapter) getViewPager().getAdapter());

        if (pagerAdapter != null) {
            EmojiCategory[] categories = pagerAdapter.getEmojiGroups();
            // position indexes the same category array the pager uses for its pages, so tab N
            // shows the icon of page N's category.
            holder.icon.setImageResource(categories[position].getIcon());
        }
    }

    @Override
    public int getItemCount() {
        // With no pager or no adapter yet there are zero tabs, so no tab is bound in that state.
        if (getViewPager() != null && getViewPager().getAdapter() != null) {
            return getViewPager().getAdapter().getCount();
        }
        return 0;
    }

    public EmojiTabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    public class EmojiTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;

        public EmojiTabViewHolder(@NonNull View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(R.id.img_tab);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Tab position equals page position, so this selects the matching emoji page.
            EmojiTabAdapter.this.getViewPager().setCurrentItem(getAdapterPosition());
        }
    }
}
