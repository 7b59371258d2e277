package com.belvinex.jiaoyou.db.table;

import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

/**
 * 表情包，主键为服务端 id
 */
@Entity
public class StickerPacksTable {

    public transient BoxStore __boxStore;

    @Id(assignable = true)
    public long id;

    public String name;

    public String iconUrl;

    public String coverUrl;

    public String description;

    public boolean isAnim; // 动图

    public boolean isMember; // 会员专属

    @Transient
    public int downloadStatus; // 0 未下载 1 已下载 2 下载中

    /** The stickers as the server sends them; they are stored through sticker. */
    @Transient
    public List<StickersTable> stickers;

    @Backlink(to = "stickerPacks")
    public ToMany<StickersTable> sticker = new ToMany<>(this, StickerPacksTable_.sticker);
}
