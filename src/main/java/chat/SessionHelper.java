package chat;

import com.belvinex.jiaoyou.db.table.ConversationTable;

import app.core.UserSession;
import dao.ConversationDao;

/**
 * A conversation is keyed by "<my uid>_<peer uid>", so each logged-in account keeps its own.
 */
public class SessionHelper {

    /** Null when nobody is logged in or the peer uid is not positive. */
    public static String getSessionId(int toUid) {
        if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().uid <= 0 || toUid <= 0) {
            return null;
        }
        return UserSession.getInstance().getUser().uid + "_" + toUid;
    }

    /** The stored conversation with peer, or a new unsaved one. */
    static ConversationTable conversation(int peer) {
        String sessionId = getSessionId(peer);
        ConversationTable table = ConversationDao.findBySessionId(sessionId);
        if (table == null) {
            table = new ConversationTable();
            table.session_id = sessionId;
            table.user_id = UserSession.getInstance().getUser().uid;
            table.to_account = peer;
        }
        return table;
    }
}
