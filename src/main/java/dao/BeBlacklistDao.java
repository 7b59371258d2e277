package dao;

import com.belvinex.jiaoyou.db.table.BeBlacklistTable;
import com.belvinex.jiaoyou.db.table.BeBlacklistTable_;

import java.util.List;

import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * Who has blacklisted the current account (ruid).
 */
public class BeBlacklistDao {

    public static Box<BeBlacklistTable> box() {
        return StoreHolder.getStore().boxFor(BeBlacklistTable.class);
    }

    /** Replaces the stored list of the current account with a full sync result. */
    public static void saveAll(List<BeBlacklistTable> list) {
        StoreHolder.getStore().runInTx(() -> {
            box().query().equal(BeBlacklistTable_.ruid, ConversationDao.myUid()).build().remove();
            box().put(list);
        });
    }
}
