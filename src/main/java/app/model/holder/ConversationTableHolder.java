/*
 * Wraps one ConversationTable reference in a final field; the constructor stores it without
 * copying.
 */
package app.model.holder;

import com.belvinex.jiaoyou.db.table.ConversationTable;

public class ConversationTableHolder {

    public final ConversationTable table;

    public ConversationTableHolder(ConversationTable table){
        this.table = table;
    }
}
