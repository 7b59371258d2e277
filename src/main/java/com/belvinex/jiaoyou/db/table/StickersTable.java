/*
 * Stores one sticker keyed by its assignable id, together with its name and URIs. stickerPacks
 * points at its pack, and StickerPacksTable.sticker collects these links back.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * 表情，主键为服务端 id
 */
@Entity
public class StickersTable {

    public transient BoxStore __boxStore;

    @Id(assignable = true)
    public long id;

    public String name;

    public String uri;

    public String animatedUri;

    public ToOne<StickerPacksTable> stickerPacks = new ToOne<>(this, StickersTable_.stickerPacks);
}
