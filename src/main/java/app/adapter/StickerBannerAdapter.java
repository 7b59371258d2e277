/*
 * Feeds sticker packs to a banner carousel, loading each pack's cover URL into the page image,
 * with the default cover used both as placeholder and on error.
 */
package app.adapter;

import android.content.Context;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import util.ImageLoader;

/**
 * Banner pages of the sticker store home: each shows a topic pack's cover.
 */
public class StickerBannerAdapter extends BannerImageAdapter<StickerPacksTable> {
    /**
     * Context used to load covers; it is taken at construction because onBindView is not handed
     * one.
     */
    public final Context context;

    public StickerBannerAdapter(Context context, List<StickerPacksTable> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, StickerPacksTable data, int position, int size) {
        ImageLoader.load(context, holder.imageView, data.coverUrl, R.mipmap.default_cover_bg, R.mipmap.default_cover_bg);
    }
}
