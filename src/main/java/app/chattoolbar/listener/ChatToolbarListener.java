package app.chattoolbar.listener;

import android.view.View;

import com.belvinex.library.chattoolbar.model.MediaModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import app.toolbar.model.ToolbarMode;

/**
 * Receives every event the chat toolbar raises: keyboard height, expansion, voice recording, text
 * sending, clicks, mode and tab changes, and media, path and sticker selection. onInterceptText is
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
     * Callback method when voice touch event started
     */
    void onVoiceRecordStart();

    /**
     * Callback method when voice touch event cancelled
     */
    void onVoiceRecordCancel();

    /**
     * Callback method when text is ready to send
     */
    void onSendText(String text);

    /**
     * Callback method when a view is clicked
     */
    void onClick(View v);

    /**
     * Callback method when the toolbar mode changed
     */
    void onModeChanged(ToolbarMode mode);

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
     * Callback method when toolbar tab selected
     */
    void onTabSelected(int pos);

    /**
     * Callback method to intercept typed text
     *
     * @return true to intercept the text
     */
    boolean onInterceptText(String typedText);
}
