package dbdebug;

import android.content.Context;
import android.util.Log;

import io.objectbox.BoxStore;

/** Database browser for debug mode. No browser ships in this build, so starting it only logs that it is off. */
public class DatabaseDebugger {

    public static final String TAG = "DatabaseDebugger";

    public final BoxStore store;

    public DatabaseDebugger(BoxStore store) {
        this.store = store;
    }

    public void start(Context context) {
        Log.i(TAG, "database debugger is off in this build");
    }
}
