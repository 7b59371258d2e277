/*
 * Holds the current location, in memory and as JSON in preferences under "location", and opens the
 * profile and about screens. For a user whose reviewStatus is 1, each open method checks by class
 * name whether a channel activity exists and starts it if so. Otherwise it starts the default
 * activity. It also supplies the application Context and random UUID strings.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.activity.AboutActivity;
import com.belvinex.jiaoyou.activity.MyHomeActivity;
import com.belvinex.jiaoyou.activity.UsersHomeActivity;
import com.belvinex.jiaoyou.model.LocationModel;

import com.google.gson.Gson;

import prefs.PrefUtils;

/**
 * @Description: 导航控制类
 */
public class Navigator {
    public static Navigator instance;
    /**
     * Null until getLocation reads it from preferences or setLocation stores one.
     */
    public LocationModel location;

    public static synchronized Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public LocationModel getLocation() {
        if (location == null) {
            // While no location is stored, every call reads preferences again and returns null.
            String json = PrefUtils.getString(getAppContext(), "location");
            if (!TextUtils.isEmpty(json)) {
                LocationModel model = new Gson().fromJson(json, LocationModel.class);
                location = model;
            }
        }
        return location;
    }

    public void setLocation(LocationModel location) {
        // Null is ignored; the value is written to preferences before memory.
        if (location != null) {
            String json = new Gson().toJson(location);
            PrefUtils.putString(getAppContext(), "location", json);
            this.location = location;
        }
    }

    public boolean isReviewMode(){
        // The same reviewStatus == 1 test that the open methods use before trying channel
        // activities.
        return UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().reviewStatus == 1;
    }

    /**
     * 打开用户主页
     */
    public void openUsersHome(Context context, int uid) {
        try {
            // Opening your own uid goes to openMyHome, which makes its own channel check.
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid == uid){
                openMyHome(context);
            } else {
                boolean isExists = false;
                if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().reviewStatus == 1){
                    try {
                        // Class.forName throws ClassNotFoundException when the class is absent; it
                        // is caught, so isExists stays false and the default activity opens.
                        Class.forName("com.belvinex.channel.activity.UsersHomeActivity");
                        isExists = true;
                    } catch (Exception e) {
                        Log.d("test", "不存在渠道UsersHomeActivity");
                    }
                }
                if (isExists ){
                    // The Intent is built with the application context but started from the
                    // caller's context.
                    Intent intent = new Intent(getAppContext(), Class.forName("com.belvinex.channel.activity.UsersHomeActivity"));
                    intent.putExtra("uid", uid);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), UsersHomeActivity.class);
                    intent.putExtra("uid", uid);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, including one from startActivity, is only printed, and no screen opens.
            e.printStackTrace();
        }
    }

    /**
     * 打开我的主页
     */
    public void openMyHome(Context context) {
        try {
            boolean isExists = false;
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().reviewStatus == 1){
                try {
                    Class.forName("com.belvinex.channel.activity.MyHomeActivity");
                    isExists = true;
                } catch (Exception e) {
                    Log.d("test", "不存在渠道MyHomeActivity");
                }
            }
            if (isExists){
                Intent intent = new Intent(getAppContext(), Class.forName("com.belvinex.channel.activity.MyHomeActivity"));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(getAppContext(), MyHomeActivity.class);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开关于
     */
    public void openAbout(Context context) {
        try {
            boolean isExists = false;
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().reviewStatus == 1){
                try {
                    Class.forName("com.belvinex.channel.activity.ChannelAboutActivity");
                    isExists = true;
                } catch (Exception e) {
                    Log.d("test", "不存在渠道AboutActivity");
                }
            }
            if (isExists) {
                Intent intentAction = new Intent(getAppContext(), Class.forName("com.belvinex.channel.activity.ChannelAboutActivity"));
                context.startActivity(intentAction);
            } else {
                Intent intentAction = new Intent(getAppContext(), AboutActivity.class);
                context.startActivity(intentAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getAppContext() {
        // Returns the application instance, which the preference reads and writes here depend on.
        return MyApplication.getInstance();
    }

    public String generateUuid() {
        // 使用UUID生成通用唯一标识符
        java.util.UUID uuid = java.util.UUID.randomUUID();
        // randomUUID gives a random (version 4) UUID; toString gives 36 characters, hex digits in
        // five dash-separated groups.
        return uuid.toString();
    }

}
