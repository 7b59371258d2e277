/*
 * Application entry point. When the class loads it sets global refresh header and footer defaults.
 * Then, only in the main process, it stores the singleton and starts SDKs and push registration.
 * Each step is gated by its own stored privacy consent flag, so without consent onCreate only sets
 * the instance. initSdks and initPushIfAgreed are public and check their flags again, so a later
 * call made after consent is stored does the work.
 */
package com.belvinex.jiaoyou;

import android.app.Application;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.jiaoyou.push.huawei.HuaWeiRegister;
import com.belvinex.jiaoyou.push.oppo.OppoRegister;
import com.belvinex.jiaoyou.push.xiaomi.MiPushRegistar;

import app.db.StoreHolder;

import prefs.PrefUtils;

import app.refresh.view.SpinnerHeader;
import refreshview.LoadingFooter;

import com.vanniktech.emoji.EmojiManager;

import dbdebug.DatabaseDebugger;

import com.vanniktech.emoji.ios.IosEmojiProvider;

import app.core.AppConfigManager;
import app.core.ConfigManager;
import app.core.ServerTimeManager;
import app.core.UserSession;
import app.core.OssClientManager;

public class MyApplication extends Application {

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout created
        // later gets the spinner header and loading footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new SpinnerHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new LoadingFooter(context));
    }

    /**
     * Set only in the main process; in any other process it stays null and getInstance returns
     * null.
     */
    public static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // Secondary processes also create an Application object; this check skips all setup
            // there.
            if(ProcessUtils.isMainProcess()){

                instance = this;

                // sdks
                initSdks() ;

                // 初始化推送(同意了隐私协议)
                initPushIfAgreed();
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void initPushIfAgreed(){
        // Push needs the "is_login_agree_privacy" flag, which is separate from the
        // "is_agree_privacy" flag that gates initSdks, so SDKs can start without push.
        if(ProcessUtils.isMainProcess() && PrefUtils.getBoolean(this, "is_login_agree_privacy", false)){
            initPush() ;
        }
    }

    public void initSdks(){
        try {

            if(ProcessUtils.isMainProcess() && PrefUtils.getBoolean(this, "is_agree_privacy", false)){

                // Config
                ConfigManager.getInstance().refresh();

                // Time Sync
                ServerTimeManager.getInstance().startTimeSync();

                // App Config
                AppConfigManager.getInstance().refresh();

                // 初始化OSSClient
                OssClientManager.getInstance().initOssClient() ;

                // 初始化：用户
                UserSession.getInstance().loadUserFromCache() ;

                EmojiManager.install(new IosEmojiProvider());

                Utils.init(this) ;

                // db
                StoreHolder.initStore(this);

                // db debug
                if (PrefUtils.getBoolean(this, "is_debug_model" , false)){
                    // Starts only when the stored debug flag is set, and runs after initStore so
                    // it gets the store that call created.
                    new DatabaseDebugger(StoreHolder.getStore()).start(this);
                }

            }

        } catch(Exception e){
            // One exception ends the remaining steps, so later parts such as the store stay
            // uninitialized while the app keeps starting.
            e.printStackTrace();
        }
    }

    /**
     * Registers with three vendor push services using ids and keys from AppConfigManager. One try
     * block wraps all three, so if an earlier registration fails, the later ones are skipped.
     */
    public void initPush() {

        try {
            //=====华为推送=======
            HuaWeiRegister.register(this ,
                    AppConfigManager.getInstance().getHuaweiAppid2());

            //=====小米推送=======
            MiPushRegistar.register(this ,
                    AppConfigManager.getInstance().getMiAppid2() ,
                    AppConfigManager.getInstance().getMiAppkey2());

            //=====OPPO推送=======
            OppoRegister.register(this ,
                    AppConfigManager.getInstance().getOppoAppkey2() ,
                    AppConfigManager.getInstance().getOppoAppsecret2());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
