/*
 * Keeps the login token, the raw user-info JSON and an IP in one private preferences file. Saves
 * use apply, which updates the in-memory values at once and writes to disk in the background. The
 * token and IP read back as "" when absent, and the user info as null when absent or unparseable.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wy.kuaikantoutiao.entity.UserInfoBean;

/**
 * SharedPreferences存储：token、用户信息、IP
 */
public class SPUtils {

    private static final String SP_NAME = "kuaikantoutiao";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_IP = "ip";

    /**
     * Every key shares this one file, opened in private mode.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //保存token，null表示退出登录
    public static void saveToken(Context context, String token) {
        if (token == null) {
            // Removing the key makes getToken return "" again, the same as before any login.
            getSp(context).edit().remove(KEY_TOKEN).apply();
        } else {
            getSp(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    //没有token时返回""（请求头不能为null）
    public static String getToken(Context context) {
        return getSp(context).getString(KEY_TOKEN, "");
    }

    //保存用户信息接口返回的整段json
    public static void saveUserInfo(Context context, String json) {
        // Stores the whole response text; it is parsed again on every getUserInfo call.
        getSp(context).edit().putString(KEY_USER_INFO, json).apply();
    }

    //没有保存过或解析失败时返回null
    public static UserInfoBean.DataBean getUserInfo(Context context) {
        String json = getSp(context).getString(KEY_USER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            // Gson returns null for an empty stored string, which is caught by the null check
            // below.
            UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
            // Returns only the data part, so the rest of the reply is never exposed to callers.
            return bean == null ? null : bean.getData();
        } catch (JsonSyntaxException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    public static void saveIp(Context context, String ip) {
        // Overwrites any earlier IP; there is only one stored value.
        getSp(context).edit().putString(KEY_IP, ip).apply();
    }

    public static String getIp(Context context) {
        return getSp(context).getString(KEY_IP, "");
    }
}
