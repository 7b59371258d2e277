package dao;

import com.belvinex.jiaoyou.db.table.IMContactTable;

/**
 * Whether a chat peer is a member, as the stored contact says.
 */
public class VipChecker {

    public static boolean isVip(int uid) {
        IMContactTable contact = ContactRepository.findByUid(uid);
        return contact != null && contact.isMember;
    }
}
