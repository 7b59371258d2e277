/*
 * Two lists of StickerPacksTable rows, read from the keys hot and toptic.
 */
package com.belvinex.jiaoyou.model;

import com.belvinex.jiaoyou.db.table.StickerPacksTable;

import java.util.List;

public class StickeStoreHomeModel {
    public List<StickerPacksTable> hot;
    public List<StickerPacksTable> toptic;
}
