/*
 * Entry data reaches the cache only through background tasks: submit, submitAll and scheduleUpdate
 * each wrap their input in a CacheTask and hand it to TaskExecutor. Single and batch tasks turn
 * entries into bytes and, while holding the CacheManager.class lock, pass them to saveBytes.
 * saveBytes configures the shared config behind cacheRef and writes the bytes through CacheWriter
 * under a random file name. The update task fills in the config's missing loader chain, key and
 * store, then calls CacheWriter.refresh.
 */
package app.busline.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

/**
 * 通过后台任务把条目数据写入缓存，并更新缓存配置
 */
public class CacheManager {
    /**
     * Sizes in kilobytes; the update task multiplies each by 1024 for DiskCache, so the default 20
     * becomes 20480 bytes and a cacheLimitKb of 0 stays 0.
     */
    public static int dynamicCacheKb = 20;
    public static int staticCacheKb = 20;
    public static int cacheLimitKb = 0;
    /**
     * Shared config reference read by saveBytes and the update task through CacheStore.getConfig;
     * being a weak reference, the config it points to can be collected once nothing else holds it.
     */
    public static WeakReference<CacheConfig> cacheRef;
    /**
     * Passed to DiskCache when the update task creates the store; nothing in this class sets it.
     */
    public static boolean initialized = false;


    /**
     * Only enqueues a task; the write runs later on TaskExecutor, so this returns before anything
     * is stored.
     */
    public synchronized static void submit(CacheEntry entry, Context context) {
        TaskExecutor.getInstance().execute(
                new CacheTask(context, CacheTask.TYPE_SINGLE, entry));
    }

    /**
     * A null or empty list enqueues nothing, and any throwable raised while enqueuing is swallowed
     * without logging.
     */
    public synchronized static void submitAll(List<CacheEntry> entries, Context context) {

        try {
            if (entries != null && entries.size() != 0) {
                TaskExecutor.getInstance().execute(
                        new CacheTask(context, CacheTask.TYPE_BATCH, entries));
                return;
            }
        } catch (Throwable e) {
        }

    }

    public static WeakReference getCacheRef() {
        return cacheRef;
    }

    /**
     * Each call configures the shared config with the same fixed arguments, installs a MemoryCache
     * encryptor only if none is set, and writes under a fresh name; write failures are logged, not
     * rethrown.
     */
    static public void saveBytes(Context context, byte[] bytes) throws IOException {
        CacheConfig config = CacheStore.getConfig(cacheRef);
        CacheStore.configure(context, config, CrashRecordStore.KEY_E, 1000, 300 * 1024, "2");

        if (config.encryptor == null) {
            config.encryptor = new MemoryCache();
        }
        // Name is a random number below 100 followed by the current nanoTime, e.g. 42 and
        // 1234567890 give "421234567890".
        String fileName = Integer.toString(new Random().nextInt(100));
        fileName = fileName + Long.toString(System.nanoTime());
        try {
            CacheWriter.write(fileName, bytes, config);
        } catch (Throwable e) {
            ErrorLogger.logError(e, "stm", "wts");
        }
    }

    /**
     * One unit of background work; taskType decides which fields run reads: entry for TYPE_SINGLE,
     * entries for TYPE_BATCH, only context for TYPE_UPDATE. A type matching none of them makes run
     * do nothing.
     */
    public static final class CacheTask extends Task {

        public static int TYPE_SINGLE = 1;
        public static int TYPE_BATCH = 2;
        public static int TYPE_UPDATE = 3;
        public Context context;
        public int taskType;
        public CacheEntry entry;
        public List<CacheEntry> entries;

        public CacheTask(Context context, int type, CacheEntry cacheEntry) {
            this(context, type);
            this.entry = cacheEntry;
        }

        public CacheTask(Context context, int type, List<CacheEntry> cacheEntities) {
            this(context, type);
            this.entries = cacheEntities;
        }

        public CacheTask(Context context, int taskType) {
            this.context = context;
            this.taskType = taskType;
        }

        @Override
        public final void run() {

            if (taskType == TYPE_SINGLE) {
                try {
                    if (context == null || entry == null) {
                        return;
                    }

                    // Null check is repeated inside the lock; single and batch writes both call
                    // saveBytes while holding CacheManager.class, so two such tasks do not write
                    // at the same time.
                    synchronized (CacheManager.class) {
                        if (context == null || entry == null) {
                            return;
                        }

                        saveBytes(this.context, entry.getBytes());
                    }
                } catch (Throwable e) {
                    ErrorLogger.logError(e, "stm", "as");
                }
                return;
            }

            if (taskType == TYPE_BATCH) {
                try {
                    synchronized (CacheManager.class) {
                        if (entries == null || context == null) {
                            return;
                        }
                        // Stays empty if concatenation fails, and that empty array is still handed
                        // to saveBytes.
                        byte[] bytes = new byte[0];

                        ByteArrayOutputStream byteOut = null;
                        try {
                            byteOut = new ByteArrayOutputStream();
                            // Entry byte arrays are concatenated in list order with no separator;
                            // null entries are skipped.
                            for (CacheEntry entry : entries) {
                                if (entry == null) {
                                    continue;
                                }
                                byteOut.write(entry.getBytes());
                            }

                            bytes = byteOut.toByteArray();
                        } catch (Throwable e) {
                            ErrorLogger.logError(e, "stm", "aStB");
                        } finally {
                            try {
                                if (byteOut != null) {
                                    byteOut.close();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        saveBytes(this.context, bytes);
                    }
                } catch (Throwable e) {
                    ErrorLogger.logError(e, "stm", "apb");
                }
                return;
            }
            // Only missing pieces are built: chain, key and store are created when null or empty,
            // so later updates reuse them, while ttlMillis is reset to 3600000 on every run before
            // the store is built from it.
            if (taskType == TYPE_UPDATE) {
                try {

                    if (context == null) {
                        return;
                    }

                    CacheConfig config = CacheStore.getConfig(getCacheRef());
                    CacheStore.configure(context, config, CrashRecordStore.KEY_E, 1000, 300 * 1024, "2");
                    if (config.chain == null) {
                        LoaderPolicy loaderPolicy = new LoaderPolicy(new DefaultLoader());

                        LoaderFactory loaderFactory = new LoaderFactory(loaderPolicy);

                        LoaderContext loaderContext = new LoaderContext(
                                context, loaderFactory);
                        config.chain = new CacheLoader(loaderContext);
                    }

                    config.ttlMillis = 3600000;
                    if (TextUtils.isEmpty(config.key)) {
                        config.key = "cKey";
                    }

                    if (config.store == null) {
                        // Store wraps a DiskCache sized by the static fields converted to bytes;
                        // the session takes ttlMillis and key, so both must be set before this
                        // point.
                        CacheInterceptor interceptor = new CacheInterceptor(config.name, new DiskCache(context, initialized, getStaticCacheKb() * 1024, dynamicCacheKb * 1024, "staticUpdate", getCacheLimitKb() * 1024));

                        config.store = new CacheSession(context, config.ttlMillis, config.key, interceptor);
                    }

                    // Refresh runs on every update, even when nothing new was created.
                    CacheWriter.refresh(config);

                } catch (Throwable e) {
                    ErrorLogger.logError(e, "stm", "usd");
                }
                return;
            }
        }
    }

    public static void scheduleUpdate(Context context) {
        TaskExecutor.getInstance().execute(
                new CacheTask(context, CacheTask.TYPE_UPDATE));
    }

    public static int getStaticCacheKb() {
        return staticCacheKb;
    }

    public static int getCacheLimitKb() {
        return cacheLimitKb;
    }
}
