package app.chattoolbar.listener;

import android.view.View;

import com.belvinex.library.chattoolbar.model.MediaModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import app.toolbar.model.ToolbarMode;

/**
 * Receives every event the chat toolbar raises: keyboard height, expansion, voice recording, text
 * input, clicks, mode changes, more-panel items, and media, path and sticker selection. onInterceptText is
 * the only callback whose return value matters; returning true intercepts the typed text.
 */
public interface ChatToolbarListener {

    /**
     * Callback method called when layout need to know the keyboard height
     *
     * @param height the height of the soft keyboard
     */
    void onKeyboardHeightChanged(int height);

    /**
     * Callback method when the expanded state changes
     */
    void onExpandChanged(int emojiGridHeight, boolean sameHeight);

    /**
     * Callback method when the photo panel's bar is clicked
     */
    void onBarClick();

    /**
     * Callback method when the sticker store button is clicked
     */
    void onStickerStoreClick();

    /**
     * Callback method when the typed text changes
     */
    void onInputChanged(String text);

    /**
     * Callback method when a view is clicked
     */
    void onClick(View v);

    /**
     * Callback method when the toolbar mode changed
     */
    void onEditModelChanged(ToolbarMode mode);

    /**
     * Callback method when one or more media is selected
     */
    void onMediaSelected(List<MediaModel> medias, int permission);

    /**
     * Callback method when one or more photos is selected
     */
    void onPathsSelected(List<String> finalPaths, boolean sendingOrg);

    /**
     * Callback method when sticker is selected
     */
    void onStickerSelected(StickersModel stickersModel);

    /**
     * Callback method when an item of the more panel is clicked
     */
    void onMoreItemClick(int position);

    /**
     * Callback method to intercept typed text
     *
     * @return true to intercept the text
     */
    boolean onInterceptText(String typedText);
}
