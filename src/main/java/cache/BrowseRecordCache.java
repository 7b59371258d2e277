/*
 * Keeps one ObjectBox row per browsed user, holding the hometown province, city and country as
 * JSON strings. getRecord reads a row using the uid as the box id. saveRecord overwrites a row
 * from a UsersModel.
 */
package cache;

import com.belvinex.jiaoyou.db.table.UsersBrowseRecordTable;
import com.belvinex.jiaoyou.model.UsersModel;
import com.google.gson.Gson;

import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * Last seen hometown of users whose home page was opened, as JSON of the models.
 */
public class BrowseRecordCache {

    public static Box<UsersBrowseRecordTable> box() {
        return StoreHolder.getStore().boxFor(UsersBrowseRecordTable.class);
    }

    public static UsersBrowseRecordTable getRecord(long uid) {
        // A uid of 0 returns null without touching the box.
        return uid == 0 ? null : box().get(uid);
    }

    public static void saveRecord(UsersModel user) {
        Gson gson = new Gson();
        UsersBrowseRecordTable table = new UsersBrowseRecordTable();
        table.uid = user.uid;
        // Each part is serialized only when present. A missing part is stored as null rather than
        // as Gson's "null" text.
        table.province = user.hometownProvince != null ? gson.toJson(user.hometownProvince) : null;
        table.city = user.hometownCity != null ? gson.toJson(user.hometownCity) : null;
        table.country = user.country != null ? gson.toJson(user.country) : null;
        box().put(table);
    }
}
