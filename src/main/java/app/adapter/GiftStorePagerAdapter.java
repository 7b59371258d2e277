/*
 * Splits the gift list into pages of spanCount × rowCount items, one ViewPager page each. Every
 * page is a RecyclerView grid of spanCount columns backed by a GiftStoreAdapter over a copy of
 * that page's slice. Taps on a gift are passed to GiftClickListener with the tapped model. The
 * public fields are read whenever a page is built, so the page count and slices depend on their
 * values at that time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftStoreModel;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.viewpager.widget.PagerAdapter;

public class GiftStorePagerAdapter extends PagerAdapter {
    public List<GiftStoreModel> gifts;
    public int spanCount;
    public int rowCount;

    public GiftClickListener listener;

    public interface GiftClickListener {
        void onGiftClick(GiftStoreModel giftItem);
    }

    public GiftStorePagerAdapter(List<GiftStoreModel> gifts, int spanCount, int rowCount, GiftClickListener listener) {
        this.gifts = gifts;
        this.spanCount = spanCount;
        this.rowCount = rowCount;
        this.listener = listener;
    }

    /**
     * position is relative to the page's own adapter, so the model is taken from that adapter's
     * data rather than from gifts.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onGiftClick((GiftStoreModel) adapter.getData().get(position));
        }
    }


    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts. Example: 10 gifts with 4 columns and 2
        // rows give ceil(10/8) = 2 pages. spanCount and rowCount must both be positive.
        return gifts == null ? 0 : (int) Math.ceil((float) gifts.size() / (spanCount * rowCount));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_gift_store_page_adapter, container, false);
        try {
            RecyclerView pageRecyclerView = view.findViewById(R.id.recycler_view);

            GiftStoreAdapter adapter = new GiftStoreAdapter(getPageGifts(position));

            pageRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
            pageRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((baseQuickAdapter, view1, position1) -> onItemClick(baseQuickAdapter, view1, position1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is added and returned even when its setup threw, so the ViewPager still gets a
        // view for that position.
        container.addView(view);
        return view;
    }

    /**
     * Returns a new list holding the slice for one page, ending at gifts.size() on the last page.
     * Example: 10 gifts at 8 per page give subList(8, 10) for page 1. If slicing throws, for
     * example when gifts is null, it returns null, and that null is passed to the GiftStoreAdapter
     * constructor.
     */
    public final List<GiftStoreModel> getPageGifts(int position) {
        try {
            return new ArrayList<>(gifts.subList(position * spanCount * rowCount, (position + 1) * spanCount * rowCount > gifts.size() ? gifts.size() : (position + 1) * (spanCount * rowCount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view returned by instantiateItem is the key object, so removing it undoes the
        // addView there.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
