/*
 * Holds the given IMessageTable list by reference, so later changes to that list show through.
 */
package app.model.holder;

import com.belvinex.jiaoyou.db.table.IMessageTable;

import java.util.List;

public class MessageTableListHolder {

    public final List<IMessageTable> tables;

    public MessageTableListHolder(List<IMessageTable> tables){
        this.tables = tables;
    }
}
