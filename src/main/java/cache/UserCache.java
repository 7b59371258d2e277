/*
 * Keeps the current account's follow relations in ObjectBox, one FollowTable row per (from_uid,
 * to_uid) pair. The current uid comes from UserSession each time and is 0 when no user is logged
 * in. saveFollow updates the matching row in place or creates a new one. saveFollows replaces the
 * whole set inside one transaction.
 */
package cache;

import com.belvinex.jiaoyou.db.table.FollowTable;
import com.belvinex.jiaoyou.db.table.FollowTable_;
import com.belvinex.jiaoyou.model.FollowModel;

import java.util.List;

import app.core.UserSession;
import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * The users the current account follows (from_uid), kept in FollowTable.
 */
public class UserCache {

    public static Box<FollowTable> box() {
        return StoreHolder.getStore().boxFor(FollowTable.class);
    }

    private static long myUid() {
        return UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().uid : 0;
    }

    private static FollowTable find(long uid) {
        // Both conditions match, so rows saved under another account are never returned.
        return box().query().equal(FollowTable_.from_uid, myUid()).equal(FollowTable_.to_uid, uid).build().findFirst();
    }

    /**
     * An int uid is widened to long for the query. A row with isFollow false reads the same as no
     * row.
     */
    public static boolean isFollowed(int uid) {
        FollowTable table = find(uid);
        return table != null && table.isFollow;
    }

    public static void saveFollow(FollowModel model) {
        FollowTable table = find(model.uid);
        // Only a new row gets from/to ids and createTime. An existing row keeps its createTime
        // while its profile fields are overwritten.
        if (table == null) {
            table = new FollowTable();
            table.from_uid = myUid();
            table.to_uid = model.uid;
            table.createTime = System.currentTimeMillis();
        }
        table.isFollow = model.isFollow;
        table.nickname = model.nickname;
        table.avatarUrl = model.avatarUrl;
        table.sex = model.sex;
        table.birthday = model.birthday;
        table.signature = model.signature;
        box().put(table);
    }

    /** Replaces the stored follows of the current account with a full sync result. */
    public static void saveFollows(List<FollowModel> follows) {
        // The delete and the re-inserts commit together, so other readers see either the old set
        // or the new one. Any follow missing from the list is dropped.
        StoreHolder.getStore().runInTx(() -> {
            box().query().equal(FollowTable_.from_uid, myUid()).build().remove();
            for (FollowModel model : follows) {
                // The earlier delete means find returns null here, so every synced row is
                // recreated and gets the current time as createTime.
                saveFollow(model);
            }
        });
    }
}
