// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin):
// login always succeeds; the session is kept in SharedPreferences until logout.
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

import java.util.UUID;

public class AlibcLogin {
    private static final String PREFS = "alibc_login";
    private static final String KEY_SESSION = "session";
    private static final AlibcLogin sInstance = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return sInstance;
    }

    public boolean isLogin() {
        return getSession() != null;
    }

    /** The open id of the signed-in user, or null. */
    public String getSession() {
        SharedPreferences prefs = prefs(null);
        return prefs == null ? null : prefs.getString(KEY_SESSION, null);
    }

    public void showLogin(Activity activity, final AlibcLoginCallback callback) {
        SharedPreferences prefs = prefs(activity);
        if (prefs.getString(KEY_SESSION, null) == null) {
            // The id saved here is a random UUID with its dashes removed, made at the first login
            // and reused until logout, not the id of an account from a real sign-in.
            prefs.edit().putString(KEY_SESSION, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(Activity activity, final LogoutCallback callback) {
        prefs(activity).edit().remove(KEY_SESSION).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** Prefers the application given to AlibcTradeSDK.asyncInit; null when neither is there. */
    private SharedPreferences prefs(Context context) {
        if (AlibcTradeSDK.getContext() != null) context = AlibcTradeSDK.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
