package com.wy.kuaikantoutiao.taobao;

import android.app.Activity;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

/**
 * Static wrapper around one lazily fetched AlibcLogin instance. Every method fetches it on first
 * use, so any of them may be called first.
 */
public class TaoBaoLoginHelper {
    private static AlibcLogin sAlibcLogin;

    public static boolean isLogin() {
        if (sAlibcLogin == null) {
            sAlibcLogin = AlibcLogin.getInstance();
        }
        return sAlibcLogin.isLogin();
    }

    public static void toLogin(Activity activity, AlibcLoginCallback callback) {
        if (sAlibcLogin == null) {
            sAlibcLogin = AlibcLogin.getInstance();
        }
        sAlibcLogin.showLogin(activity, callback);
    }

    public static void toLoginOut(Activity context, LogoutCallback logoutCallback) {
        if (sAlibcLogin == null) {
            sAlibcLogin = AlibcLogin.getInstance();
        }
        sAlibcLogin.logout(context, logoutCallback);
    }
}
