// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.AlibcTradeSDK): init always
// succeeds (callback on the main thread) and keeps the application for AlibcLogin's stored session.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    private static Context sContext;

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        sContext = application;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** The application given to asyncInit, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
