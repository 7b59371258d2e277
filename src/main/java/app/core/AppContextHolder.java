package app.core;

import android.content.Context;

import com.belvinex.jiaoyou.MyApplication;

/** Gives code without a context of its own the application context. */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }
}
