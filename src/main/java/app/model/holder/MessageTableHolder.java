/*
 * Wraps one IMessageTable reference in a final field, set at construction.
 */
package app.model.holder;

import com.belvinex.jiaoyou.db.table.IMessageTable;

public class MessageTableHolder {

    public final IMessageTable table;

    public MessageTableHolder(IMessageTable table){
        this.table = table;
    }
}
