/*
 * Lets an action through at most once per 3000 ms on the elapsed-realtime clock, with one
 * timestamp shared by the whole process.
 */
package app.helper;

import android.os.SystemClock;

public class ActionThrottle {
    public static final long INTERVAL_MS = 3000;
    public static long lastCallTime = -1;

    /**
     * @return true if the current action is throttled.
     */
    public static boolean isThrottled() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastCallTime >= INTERVAL_MS) {
            // Only a call that passes moves the window forward, so throttled calls never extend
            // the wait.
            lastCallTime = currentTime;
            return false;
        } else {
            return true;
        }
    }
}
