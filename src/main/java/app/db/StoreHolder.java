/*
 * Lazily builds one process-wide ObjectBox store from the application instance and keeps it in a
 * static field.
 */
package app.db;

import android.content.Context;

import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.db.table.MyObjectBox;

import io.objectbox.BoxStore;

public class StoreHolder {

    public static BoxStore store;

    public static BoxStore getStore() {
        if (store == null) {
            initStore(MyApplication.getInstance());
        }

        return store;
    }

    /**
     * Rebuilds unconditionally, replacing any store already held.
     */
    public static void initStore(Context context) {
        store = MyObjectBox.builder().androidContext(context).build();
    }
}
