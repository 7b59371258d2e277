/*
 * Keeps a process-wide map from an integer slot to a value stamped with the elapsed-realtime clock
 * when it was stored, and serves callers who want a recent value or else a freshly loaded one.
 * getOrLoad asks getFreshEntry whether the slot is young enough and lets the caller's checker
 * reject the value; on a miss it runs the loader inline or on the shared pool with a timeout, then
 * stores the result through put. put creates the map lazily and clear drops it, both under the
 * class lock, so readers must cope with a null map.
 */
package cache;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import statistic.BizLogger;

import app.helper.Logger;
import app.helper.SystemUtils;

import sdk.PayContext;

public class TimedCache {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static ExecutorService executor = Executors.newFixedThreadPool(16);
    public static ConcurrentHashMap<Integer, Pair<Long, ?>> cache;
    public static final String LOG_TAG = "CDT";

    public interface ValueChecker<T, R> {
        R test(T t);
    }

    // Returns (true, value) only if the entry was stored within the given time span.
    public static Pair<Boolean, ?> getFreshEntry(int index, TimeUnit timeUnit, long defaultValue) {
        // Reading the field once into a local stops a concurrent clear from nulling it between the
        // null check and the get.
        ConcurrentHashMap<Integer, Pair<Long, ?>> map = cache;
        if (map == null) {
            return new Pair<>(false, null);
        }
        Pair<Long, ?> pair = map.get(index);
        if (pair == null) {
            return new Pair<>(false, null);
        }
        Long key = (Long) pair.first;
        Object value = pair.second;
        // Age is measured on the monotonic elapsed clock and the limit is inclusive: with
        // defaultValue 5 and SECONDS the limit is 5000 ms, so an entry stored at 10000 is still
        // fresh at 15000 and stale at 15001.
        if (key != null && SystemClock.elapsedRealtime() - key <= TimeUnit.MILLISECONDS.convert(defaultValue, timeUnit)) {
            return new Pair<>(true, value);
        }
        return new Pair<>(false, null);
    }

    public static <T> T getOrLoad(int index, long defaultValue, TimeUnit timeUnit, ValueChecker<Object, Boolean> checker, Callable<T> callable, boolean async, long defaultValue2, TimeUnit timeUnit2, PayContext payContext, boolean withLock) {
        Object result;
        try {
            Pair<Boolean, ?> freshEntry = getFreshEntry(index, timeUnit, defaultValue);
            if (freshEntry.first && checker.test(freshEntry.second)) {
                Logger.logDebugFormatted("getC", index + " got " + freshEntry.second);
                return (T) freshEntry.second;
            }
            // With withLock set on the main thread, nothing is loaded or stored; the miss is
            // reported and null is returned, so callers must handle null.
            if (withLock && SystemUtils.isMainThread()) {
                BizLogger.logEvent(payContext, "biz", "ch_get_main", "" + index);
                Logger.logDebugFormatted("getC", index + " skip");
                result = null;
            } else {
                if (async) {
                    Future<?> future = executor.submit(callable);
                    // A timeout here throws TimeoutException, which the catch below turns into a
                    // null return without storing anything.
                    result = (T) future.get(defaultValue2, timeUnit2);
                } else {
                    result = (T) callable.call();
                }
                // The loaded value is stored even when it is null, so a null load can be served as
                // a fresh hit until it ages out, if the checker accepts it.
                put(index, result);
            }
            Logger.logDebugFormatted("getC", index + " new " + result);
            return (T) result;
        } catch (Throwable throwable) {
            Logger.logError(LOG_TAG, "ch_get_e|" + index, throwable);
            BizLogger.logException(payContext, "biz", "ch_get_e|" + index, throwable);
            Logger.logDebugFormatted("getC", index + " err");
            return null;
        }
    }

    public static synchronized void put(int index, Object value) {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        // Each store restamps the slot and restarts its freshness window.
        cache.put(index, new Pair<>(SystemClock.elapsedRealtime(), value));
    }

    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }


    public static synchronized void clear() {
        cache = null;
    }

}
