// Stand-in for Huawei hmf-tasks' internal lifecycle helper com.huawei.hmf.tasks.a.g.
package com.huawei.hmf.tasks.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import tasks.CompleteListener;

// Listeners tied to an Activity are cancelled when that Activity is destroyed.
public final class g {
    private static final WeakHashMap<Activity, List<CompleteListener<?>>> LISTENERS = new WeakHashMap<>();

    public static void OooO0OO(Activity activity, CompleteListener<?> listener) {
        if (activity == null || listener == null) return;
        synchronized (LISTENERS) {
            List<CompleteListener<?>> list = LISTENERS.get(activity);
            if (list == null) {
                LISTENERS.put(activity, list = new ArrayList<>());
                activity.getApplication().registerActivityLifecycleCallbacks(new Watcher(activity));
            }
            list.add(listener);
        }
    }

    private static final class Watcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        Watcher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed != activity) return;
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            List<CompleteListener<?>> list;
            synchronized (LISTENERS) {
                list = LISTENERS.remove(activity);
            }
            if (list != null) for (CompleteListener<?> listener : list) listener.cancel();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }
    }
}
