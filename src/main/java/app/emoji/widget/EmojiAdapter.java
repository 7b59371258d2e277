/*
 * Binds emoji items into list cells. Each cell's EmojiImageView gets the emoji, or the variant
 * picked by the transformer, plus the shared click and long-click listeners. It is then padded so
 * that a 28dp glyph sits centred in a cell one seventh of the screen wide.
 */
package app.emoji.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.library.chattoolbar.R;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.VariantEmoji;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import com.vanniktech.emoji.emoji.Emoji;

public class EmojiAdapter extends BaseQuickAdapter<Emoji, BaseViewHolder> {

    public OnEmojiClickListener clickListener;
    public OnEmojiLongClickListener longClickListener;
    public VariantEmoji transformer;

    public EmojiAdapter(@Nullable List<Emoji> data, OnEmojiClickListener emojiClickListener, OnEmojiLongClickListener emojiLongClickListener, VariantEmoji emojiTransformer) {
        super(R.layout.item_emoji, data);
        this.clickListener = emojiClickListener;
        this.longClickListener = emojiLongClickListener;
        this.transformer = emojiTransformer;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Emoji emoji) {
        try {
            EmojiImageView emojicon = helper.getView(R.id.emojicon);

            // Reads the item by adapter position instead of using the emoji argument passed in.
            Emoji finalEmoji = EmojiInputHelper.checkNotNull(getItem(helper.getAdapterPosition()), "emoji == null");
            if (transformer != null) {
                // With a null transformer the base emoji is shown; otherwise the transformer
                // chooses the variant to display.
                finalEmoji = transformer.getVariant(finalEmoji);
            }
            EmojiInputHelper.setEmoji(emojicon, finalEmoji);
            EmojiInputHelper.setOnEmojiLongClickListener(emojicon, longClickListener);
            EmojiInputHelper.setOnEmojiClickListener(emojicon, clickListener);
            // A cell is a seventh of the screen width. Example: a 1080px screen with 28dp = 84px
            // at 3x density gives (1080/7 - 84)/2 = (154 - 84)/2 = 35px on each side; integer
            // division truncates at both steps.
            int emojiPadding = (ScreenUtils.getScreenWidth() / 7 - com.blankj.utilcode.util.SizeUtils.dp2px(28.0F)) / 2;
            emojicon.setPadding(emojiPadding, emojiPadding, emojiPadding, emojiPadding);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
