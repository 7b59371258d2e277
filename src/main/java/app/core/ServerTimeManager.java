/*
 * Keeps a server-based clock that stays correct when the phone's wall clock is changed.
 * setServerTime stores the difference between server time and the monotonic elapsedRealtime, and
 * currentServerTime adds it back. Until the first sync it returns the device clock. startTimeSync
 * polls the server once a minute through ServerTimeSyncRequest.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;

import com.belvinex.jiaoyou.net.ServerTimeSynRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

/**
 * 服务器时间管理类（若手机修改时间，会出现获取时间偏差问题，所以同步后以服务器时间为准）
 */
public class ServerTimeManager {
    public static ServerTimeManager instance;
    public long serverTimeOffset;
    public boolean isSynced;

    public static synchronized ServerTimeManager getInstance() {
        if (instance == null) {
            instance = new ServerTimeManager();
        }
        return instance;
    }

    public synchronized long currentServerTime() {
        if (!isSynced) {
            return System.currentTimeMillis();
        } else {
            // E.g. server time 1,000,000 at elapsed 500 gives offset 999,500; at elapsed 2,500
            // this returns 1,002,000.
            return serverTimeOffset + SystemClock.elapsedRealtime();
        }
    }

    public final synchronized long setServerTime(long serverTime) {
        serverTimeOffset = serverTime - SystemClock.elapsedRealtime();
        isSynced = true;
        return serverTime;
    }

    public void startTimeSync() {
        try {
            // A Handler built without a Looper binds to the calling thread's Looper, so this must
            // run on a Looper thread; each call starts another repeating chain.
            final Handler handler = new Handler();
            Runnable timeTask = new Runnable() {
                @Override
                public void run() {
                    new ServerTimeSyncRequest().request();
                    // Reschedules itself every 60,000 ms whatever the request's outcome.
                    handler.postDelayed(this, 60 * 1000);
                }
            };
            handler.postDelayed(timeTask, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ServerTimeSyncRequest extends ServerTimeSynRequest {
        @Override
        public void onPostExecute(Long currentTime) {
            // Null or non-positive times, and errors, leave the previous offset and isSynced
            // unchanged.
            if (currentTime != null && currentTime > 0) {
                setServerTime(currentTime);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {

        }
    }
}
