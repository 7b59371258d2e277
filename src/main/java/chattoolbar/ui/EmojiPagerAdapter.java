/*
 * Supplies one ViewPager page per emoji category, each page a RecyclerView filled by an
 * EmojiAdapter. getCount and getEmojiGroups both read EmojiInputHelper.getCategories(), so page
 * positions and category indexes line up, and EmojiTabAdapter reads its tab icons through
 * getEmojiGroups. The three listeners given to the constructor are handed unchanged to every
 * page's EmojiAdapter. instantiateItem returns the inflated page view itself as the page key, so
 * isViewFromObject can compare by identity and destroyItem can remove it by cast.
 */
package chattoolbar.ui;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.chattoolbar.R;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.emoji.widget.EmojiAdapter;
import com.vanniktech.emoji.VariantEmoji;
import app.emoji.widget.EmojiInputHelper;

import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public class EmojiPagerAdapter extends PagerAdapter {


    /**
     * Passed to every page's EmojiAdapter when that page is built; pages built before a
     * reassignment keep the old listener.
     */
    public OnEmojiClickListener itemClickListener;

    public OnEmojiLongClickListener itemLongClickListener;

    public VariantEmoji itemCheckListener;
    public EmojiPagerAdapter(OnEmojiClickListener itemClickListener,
                             OnEmojiLongClickListener itemLongClickListener,
                             VariantEmoji itemCheckListener) {
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.itemCheckListener = itemCheckListener;

    }

    /**
     * Re-read on each call, so tabs and pages see the same category order that getCount counts.
     */
    public EmojiCategory[] getEmojiGroups(){
        return EmojiInputHelper.getCategories();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_emoji_page_recyclerview, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);


        List<Emoji> emojis =
                EmojiInputHelper.asEmojiList(getEmojiGroups()[position].getEmojis());
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojis,itemClickListener,itemLongClickListener,itemCheckListener);
        recyclerView.setAdapter(emojiAdapter);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return EmojiInputHelper.getCategories().length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
