/*
 * Builds the pages of a combined emoji-and-sticker ViewPager from a list of sticker packs. Page 0
 * is always a 7-column emoji grid built from IosEmojiProvider's categories. Every later page is a
 * 4-column StickerAdapter grid of the pack at that index, so the pack at index 0 only adds to the
 * page count. The emoji listeners go only to the page 0 EmojiAdapter, while sticker taps on other
 * pages pass through onStickerClick to stickerListener. StickerTabAdapter reads getStickerPacks()
 * to draw tab icons that match these pages.
 */
package chattoolbar.ui;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.chattoolbar.listener.StickerListener;

import app.emoji.widget.EmojiAdapter;
import com.vanniktech.emoji.VariantEmoji;
import app.emoji.widget.EmojiInputHelper;

import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import com.vanniktech.emoji.emoji.Emoji;

public class StickerPagerAdapter extends PagerAdapter {

    /**
     * Also read by StickerTabAdapter; its size is the page count, with index 0 standing for the
     * emoji page.
     */
    public List<StickerPacksModel> StickerPacks;

    public OnEmojiClickListener itemClickListener;

    public OnEmojiLongClickListener itemLongClickListener;

    public VariantEmoji itemCheckListener;

    public StickerListener stickerListener;
    public StickerPagerAdapter(List<StickerPacksModel> StickerPacks,
                               OnEmojiClickListener itemClickListener,
                               OnEmojiLongClickListener itemLongClickListener,
                               VariantEmoji itemCheckListener,StickerListener stickerListener) {
        super();
        this.StickerPacks = StickerPacks;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.itemCheckListener = itemCheckListener;
        this.stickerListener = stickerListener;
    }


    public List<StickerPacksModel> getStickerPacks(){return StickerPacks;}


    /**
     * position indexes the clicked StickerAdapter's own data, that is, the stickers of that page's
     * pack. A null stickerListener drops the click.
     */
    private void onStickerClick(BaseQuickAdapter adapter, View view, int position) {
        StickersModel stickersModel = (StickersModel) adapter.getData().get(position);
        if (stickerListener != null) {
            stickerListener.onStickerClick(stickersModel);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View root = LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_sticker_emoji_page_recyclerview, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);

        if(position==0){
            List<Emoji> emojis =
                    EmojiInputHelper.asEmojiList(new com.vanniktech.emoji.ios.IosEmojiProvider().getCategories());
            // Seven emoji columns here against four sticker columns below, matching
            // StickerAdapter's quarter-screen cell width.
            recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(),7));
            EmojiAdapter emojiAdapter = new EmojiAdapter(emojis,
                    itemClickListener,itemLongClickListener,itemCheckListener);
            recyclerView.setAdapter(emojiAdapter);
        }else{
            StickerAdapter StickerAdapter = new StickerAdapter(StickerPacks.get(position).stickers);
            recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(),4));
            recyclerView.setAdapter(StickerAdapter);

            // Each sticker page registers its own click listener, which routes through
            // onStickerClick with that page's adapter passed in.
            StickerAdapter.setOnItemClickListener((adapter, view, position1) -> onStickerClick(adapter, view, position1));
        }

        container.addView(root);

        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null pack list gives zero pages rather than failing.
        return StickerPacks==null?0:StickerPacks.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2: pages are always recreated when the data changes
        return -2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view as its key, so identity comparison finds the page.
        return view == object;
    }
}
