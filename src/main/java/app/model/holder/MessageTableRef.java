/*
 * Same shape as MessageTableHolder: one final IMessageTable reference set at construction.
 */
package app.model.holder;

import com.belvinex.jiaoyou.db.table.IMessageTable;

public class MessageTableRef {

    public final IMessageTable table;

    public MessageTableRef(IMessageTable table){
        this.table = table;
    }
}
