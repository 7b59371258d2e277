/*
 * Receives the sticker model each time a sticker is clicked.
 */
package app.chattoolbar.listener;

import com.belvinex.library.chattoolbar.model.StickersModel;

public interface StickerListener {
    void onStickerClick(StickersModel stickersModel);
}
