/*
 * Keeps the logged-in user and session id in static fields, backed by preferences so they survive
 * a restart. getSessionId and getUser fill memory lazily from preferences, and isLoggedIn is just
 * a non-empty session id. saveLogin persists a login, makes it current and logs ChatClient in.
 * clearSession and handleInvalidSession undo this, and the latter sends the user to LoginActivity.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.LoginActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.WalletModel;

import java.nio.charset.StandardCharsets;

import mehdi.sakout.fancybuttons.FancyButton;

import com.google.gson.Gson;

import app.model.holder.WalletModelHolder;

import ui.MainNavBinding;

import prefs.PrefUtils;

import eventbus.EventBusHelper;

import chat.ChatClient;

/**
 * 用户登录态管理
 */
public class UserSession {


    public static UserSession instance;

    public static UserSession getInstance() {
        synchronized (UserSession.class) {
            if (instance == null) {
                instance = new UserSession();
            }
            return instance;
        }
    }

    /**
     * Static, so every UserSession instance shares them.
     */
    public static String sessionId;
    public static UsersLoginModel user;

    /**
     * 获取登录的参数 sessionId
     */
    public String getSessionId() {
        // Lookup order is the in-memory id, then the user's own sessionId, then the saved
        // preference value. Preferences are read on every call, even when memory already holds an
        // id.
        if (TextUtils.isEmpty(sessionId)) {
            if (user != null) {
                sessionId = user.sessionId;
            }
        }

        // 内存中没有时取保存的 sessionId
        String cachedSessionId = PrefUtils.getString(MyApplication.getInstance(), "login_sessionid");
        if (TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(cachedSessionId)) {
            sessionId = cachedSessionId;
        }

        return sessionId;
    }

    /**
     * 保存登录状态信息
     */
    public void saveLogin(UsersLoginModel user) {
        if (user != null) {
            try {
                String uid = String.valueOf(user.uid);
                // The phone number when present, otherwise the uid as text. For example, uid 42
                // with no phone gives "42".
                String account = !TextUtils.isEmpty(user.phone) ? user.phone : uid;
                PrefUtils.putString(MyApplication.getInstance(), "login_account", account);
                PrefUtils.putString(MyApplication.getInstance(), "login_phone", user.phone);
                PrefUtils.putString(MyApplication.getInstance(), "login_sessionid", user.sessionId);

                // 保持用户信息
                saveUserInfo(user);

                // Persisted first, then made current. setSessionId ignores an empty id, so a login
                // model with no session id keeps any previous id in memory.
                setUser(user);
                setSessionId(user.sessionId);

                // IM: bind this account's socket now that the session exists
                ChatClient.login(user.uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public UsersLoginModel getUser() {
        if (user == null) {
            loadUserFromCache();
        }

        return user;
    }

    public void setUser(UsersLoginModel user) {
        UserSession.user = user;
    }


    /**
     * 获取保持的用户数据
     */
    public void loadUserFromCache() {
        try {
            // isLoggedIn goes through getSessionId, which reads the user field directly and never
            // calls getUser, so this does not loop back. Without a session id nothing is loaded
            // and getUser returns null.
            if (isLoggedIn()) {
                String userDataString = PrefUtils.getString(MyApplication.getInstance(), "login_userinfo");
                if (!TextUtils.isEmpty(userDataString)) {
                    byte[] bytes = EncodeUtils.base64Decode(userDataString);
                    // Reverses saveUserInfo: EncodeUtils turns the stored string back into bytes,
                    // which are read as UTF-8 JSON.
                    UsersLoginModel user = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), UsersLoginModel.class);
                    if (user != null) {
                        setUser(user);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保持用户信息
     */
    public void saveUserInfo(UsersLoginModel user) {
        if (user != null) {
            try {
                String json = new Gson().toJson(user);
                // The whole model is stored as one Base64 string under login_userinfo.
                String encode = EncodeUtils.base64Encode2String(json.getBytes());
                PrefUtils.putString(MyApplication.getInstance(), "login_userinfo", encode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新会员状态
     */
    public void updateWallet(WalletModel wallet) {
        try {
            // Membership fields and the wallet are copied onto the cached user and saved again, so
            // a restart sees them. The event is posted only after saving.
            if (UserSession.getInstance().getUser() != null && wallet != null) {
                UserSession.getInstance().getUser().isMember = wallet.isMember;
                UserSession.getInstance().getUser().memberDeadline = wallet.memberDeadline;
                UserSession.getInstance().getUser().wallet = wallet;
                UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());

                EventBusHelper.getInstance().post(new WalletModelHolder(wallet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否已登录
     */
    public boolean isLoggedIn() {
        // Any non-empty id counts; nothing here checks it against the server.
        return !TextUtils.isEmpty(getSessionId());
    }


    /**
     * 设置 sessionId，为空时不覆盖
     */
    public final void setSessionId(String sid) {
        if (!TextUtils.isEmpty(sid)) {
            sessionId = sid;
        }
    }

    /**
     * 清除登录态
     */
    public void clearSession() {
        try {
            // Empty strings rather than removal: getSessionId and loadUserFromCache treat empty
            // values as absent.
            PrefUtils.putString(MyApplication.getInstance(), "login_sessionid", "");
            PrefUtils.putString(MyApplication.getInstance(), "login_userinfo", "");

            // The chat connection is closed before the in-memory user and id are cleared.
            ChatClient.logout();

            setUser(null);
            sessionId = null;

            MainNavBinding.getInstance().reset();
            MainNavBinding.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出窗口再登录
     */
    public void showLoginDialog() {
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                LayoutInflater inflater = LayoutInflater.from(activity);
                View contentView = inflater.inflate(R.layout.dialog_view_02, null);

                FancyButton button = contentView.findViewById(R.id.button);

                // Not cancelable, so the button, which opens the login page, is the only way out.
                builder.setCancelable(false);
                builder.setView(contentView);

                Dialog dialog = builder.create();

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
                }

                dialog.show();

                button.setOnClickListener(v -> openLoginPage(v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLoginPage(View v) {
        // Every activity is finished first, so the login screen stands alone.
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that may not be an activity.
        ActivityUtils.finishAllActivities();

        Intent intent = new Intent(AppContextHolder.getInstance().getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getInstance().getContext().startActivity(intent);
    }

    /**
     * Shows the invalid-login toast, wipes the session, then opens the login page the same way
     * openLoginPage does.
     */
    public final void handleInvalidSession() {
        try {
            ToastUtils.showShort(R.string.login_invalid_tips);

            UserSession.getInstance().clearSession();

            ActivityUtils.finishAllActivities();

            Intent intent = new Intent(AppContextHolder.getInstance().getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
