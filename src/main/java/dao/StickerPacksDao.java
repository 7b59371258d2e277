/*
 * Stores sticker packs and lists the ones linked to the current account. Ownership lives in
 * UsersStickersTable rows (usersId, stickerPacksId, createTime): queryAll follows those links to
 * the packs, deleteById removes only the link, and getStickerPacks copies the packs and their
 * stickers into chat toolbar models.
 */
package dao;

import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.db.table.StickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable_;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.ArrayList;
import java.util.List;

import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * Stored sticker packs; a pack's stickers are stored with it through StickerPacksTable.sticker.
 */
public class StickerPacksDao {

    public static Box<StickerPacksTable> box() {
        return StoreHolder.getStore().boxFor(StickerPacksTable.class);
    }

    /**
     * save, cache and put all do the same single put.
     */
    public static void save(StickerPacksTable pack) {
        box().put(pack);
    }

    public static void cache(StickerPacksTable pack) {
        save(pack);
    }

    public static void put(StickerPacksTable pack) {
        save(pack);
    }

    /** The current account's packs in the order they were added. */
    public static List<StickerPacksTable> queryAll() {
        List<StickerPacksTable> packs = new ArrayList<>();
        // Ordered by the link's createTime, so each pack appears in the order it was added to this
        // account.
        List<UsersStickersTable> list = UsersStickersDao.box().query().equal(UsersStickersTable_.usersId, ConversationDao.myUid())
                .order(UsersStickersTable_.createTime).build().find();
        for (UsersStickersTable table : list) {
            StickerPacksTable pack = table.stickerPacks.getTarget();
            // Links whose pack row is gone are skipped.
            if (pack != null) {
                packs.add(pack);
            }
        }
        return packs;
    }

    /** Removes the pack from the current account's packs. */
    public static void deleteById(long stickerPacksId) {
        // The pack and its stickers stay stored; only this account's link is removed.
        UsersStickersDao.box().query().equal(UsersStickersTable_.usersId, ConversationDao.myUid())
                .equal(UsersStickersTable_.stickerPacksId, stickerPacksId).build().remove();
    }

    /** The current account's packs for the chat sticker panel. */
    public static List<StickerPacksModel> getStickerPacks() {
        List<StickerPacksModel> models = new ArrayList<>();
        for (StickerPacksTable pack : queryAll()) {
            StickerPacksModel model = new StickerPacksModel();
            // The long id is narrowed to int for the model.
            model.id = (int) pack.id;
            model.iconUrl = pack.iconUrl;
            model.stickers = new ArrayList<>();
            // Reading the relation loads the pack's stickers from the store.
            for (StickersTable sticker : pack.sticker) {
                StickersModel s = new StickersModel();
                s.id = sticker.id;
                s.name = sticker.name;
                // content takes the sticker's name, and url and uri both take the stored uri.
                s.content = sticker.name;
                s.url = sticker.uri;
                s.uri = sticker.uri;
                s.animatedUri = sticker.animatedUri;
                model.stickers.add(s);
            }
            models.add(model);
        }
        return models;
    }
}
