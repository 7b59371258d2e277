/*
 * A sticker pack: its id, its icon URL and the list of stickers it holds.
 */
package com.belvinex.library.chattoolbar.model;

import java.util.List;

public class StickerPacksModel {
    public int id;
    public String iconUrl;
    public List<StickersModel> stickers;
}
