package dao;

import com.belvinex.jiaoyou.db.table.IMessageTable_;

/**
 * Own messages still waiting to be sent again: status other than 0 and 1, as the failure icon of
 * IMessageAdapter shows them.
 */
public class UploadTask {

    public static long getCount() {
        return ConversationStore.box().query().equal(IMessageTable_.isSend, true)
                .notEqual(IMessageTable_.status, 0).notEqual(IMessageTable_.status, 1).build().count();
    }
}
