/*
 * Thin wrapper over the contact box, where a contact's uid is its entity id. findByUid, getContact
 * and findContact give the same result.
 */
package dao;

import com.belvinex.jiaoyou.db.table.IMContactTable;

import java.util.List;

import app.db.StoreHolder;
import io.objectbox.Box;

/**
 * 聊天联系人，按 uid 存取。
 */
public class ContactRepository {

    public static Box<IMContactTable> box() {
        return StoreHolder.getStore().boxFor(IMContactTable.class);
    }

    public static IMContactTable findByUid(int uid) {
        // Uid 0 returns null without touching the store, since ObjectBox uses 0 for unassigned
        // ids.
        return uid == 0 ? null : box().get(uid);
    }

    public static IMContactTable getContact(int uid) {
        return findByUid(uid);
    }

    public static IMContactTable findContact(int uid) {
        return findByUid(uid);
    }

    public static void save(IMContactTable contact) {
        box().put(contact);
    }

    public static void saveAll(List<IMContactTable> contacts) {
        box().put(contacts);
    }
}
