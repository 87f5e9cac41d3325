package com.wy.kuaikantoutiao.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "kuaikantoutiao";

    public static void e(String msg) {
        // Log.e rejects a null message, and callers pass e.getMessage() or response bodies.
        Log.e(TAG, String.valueOf(msg));
    }
}
