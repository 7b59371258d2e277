/*
 * Holds one sticker-pack entry for a user, indexed by usersId, with a to-one link to a
 * StickerPacksTable row whose id is stored alongside.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

@Entity
public class UsersStickersTable {
    @Id(assignable = true)
    public long id;
    public long createTime;
    public long mtime;
    @Index
    public int usersId;
    /**
     * Not persisted; the stored link lives only in stickerPacks.
     */
    @Transient
    public StickerPacksTable stickerPack;
    public ToOne<StickerPacksTable> stickerPacks = new ToOne<>(this, UsersStickersTable_.stickerPacks);

    public transient BoxStore __boxStore;
}
