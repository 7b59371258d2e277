/*
 * Reads and writes added-pack rows in the ObjectBox store from StoreHolder. Each pack lookup also
 * matches the current account's uid, so rows saved under another account never count.
 */
package dao;

import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable_;

import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * Sticker packs the current account has added (usersId).
 */
public class UsersStickersDao {

    public static Box<UsersStickersTable> box() {
        return StoreHolder.getStore().boxFor(UsersStickersTable.class);
    }

    public static boolean containsPack(long stickerPacksId) {
        return box().query().equal(UsersStickersTable_.usersId, ConversationDao.myUid())
                .equal(UsersStickersTable_.stickerPacksId, stickerPacksId).build().count() > 0;
    }

    /**
     * Gives the same answer as containsPack: a pack counts as downloaded as soon as a row for it
     * exists.
     */
    public static boolean isDownloaded(long stickerPacksId) {
        return containsPack(stickerPacksId);
    }

    public static void save(UsersStickersTable table) {
        box().put(table);
    }
}
