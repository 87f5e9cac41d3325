// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): platform sign-in always succeeds with a uid made once
// per platform and kept in SharedPreferences, and stays authorised until deleteOauth.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private final SharedPreferences mPrefs;

    private UMShareAPI(Context context) {
        mPrefs = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context.getApplicationContext());
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String uid = mPrefs.getString("uid_" + platform.getName(), null);
        if (uid == null) uid = UUID.randomUUID().toString().replace("-", "");
        mPrefs.edit().putString("uid_" + platform.getName(), uid).putBoolean("auth_" + platform.getName(), true).apply();
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", "用户" + uid.substring(0, 6));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return mPrefs.getBoolean("auth_" + platform.getName(), false);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mPrefs.edit().remove("auth_" + platform.getName()).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    /**
     * Does nothing in this stub; Umeng's UMShareAPI passes the result back to the platform's
     * sign-in handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
