/*
 * Binds the user's sticker packs to rows from item_my_sticker, each showing the pack icon, name
 * and description. The constructor registers the remove button as a child click view, so taps on
 * it reach the listener given to setOnRemoveClickListener. That listener can then call removeItem
 * with the row position to drop the pack from the list.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import util.ImageLoader;

/**
 * The user's downloaded sticker packs, each with a remove button.
 */
public class MyStickerAdapter extends BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {
    public MyStickerAdapter(@Nullable List<StickerPacksTable> data) {
        super(R.layout.item_my_sticker, data);
        // Without this registration the library would not dispatch child clicks for the remove
        // button.
        addChildClickViewIds(R.id.remove_sticker);
    }

    public void removeItem(int position) {
        // Removes the entry from the adapter's data and notifies only that row.
        removeAt(position);
    }

    public void setEmptyEnabled(boolean enabled) {
        setUseEmpty(enabled);
    }

    /** Clicks on the remove button reach this listener; the view passed is the button. */
    public void setOnRemoveClickListener(@Nullable OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StickerPacksTable item) {
        try {
            ImageView stickerImg = helper.getView(R.id.sticker_img);
            TextView title = helper.getView(R.id.title);
            TextView artist = helper.getView(R.id.artist);
            // The same default background serves as placeholder and as error image, so a missing
            // or failing icon URL still shows a tile.
            ImageLoader.load(getContext(), stickerImg, item.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            title.setText(item.name);
            artist.setText(item.description);
            // An empty or null description hides the line, so the name is not followed by a blank
            // gap.
            artist.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            // A binding failure is only printed, and the row stays partly bound instead of the
            // list crashing.
            e.printStackTrace();
        }
    }
}
