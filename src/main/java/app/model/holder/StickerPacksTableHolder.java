/*
 * Holds one StickerPacksTable reference in a final field, stored as given.
 */
package app.model.holder;

import com.belvinex.jiaoyou.db.table.StickerPacksTable;

public class StickerPacksTableHolder {

    public final StickerPacksTable table;

    public StickerPacksTableHolder(StickerPacksTable table) {
        this.table = table;
    }
}
