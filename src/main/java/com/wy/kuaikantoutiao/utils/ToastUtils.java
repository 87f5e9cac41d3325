/*
 * Shows short Toasts through one shared instance. Each new message cancels the Toast still on
 * screen before showing its own, so rapid calls replace each other rather than queue. The
 * fixed-message helpers for collect, parse-error, network and no-data feedback all go through
 * showMessage.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast交互反馈
 */

public class ToastUtils {

    private static final String ALREADY_COLLECT = "已收藏";
    private static final String JSON_ERROR = "数据解析错误了！";
    private static final String NO_NETWORK = "网络错误！";
    private static final String NO_DATA = "没有数据了！";
    private static final String COLLECT_SUCCESS = "收藏成功";

    /**
     * The last Toast shown, kept across calls so the next message can cancel it; it holds the
     * context it was made from until a later message replaces it.
     */
    private static Toast sToast;

    //显示正确信息（显示指定文字）
    public static void show(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示信息
     *
     * @param context  上下文对象
     * @param message  提示信息
     * @param duration Toast显示时长
     */
    private static void showMessage(Context context, String message,
                                    int duration) {
        // Null only before the first message.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, message, duration);
        sToast.show();
    }

    public static void showAlreadyCollect(Context context) {
        ToastUtils.show(context, ALREADY_COLLECT);
    }

    public static void showCollectSuccess(Context context) {
        ToastUtils.show(context, COLLECT_SUCCESS);
    }

    public static void showJsonError(Context context) {
        ToastUtils.showMessage(context, JSON_ERROR, Toast.LENGTH_SHORT);
    }

    public static void showNoNetWork(Context context) {
        ToastUtils.showMessage(context, NO_NETWORK, Toast.LENGTH_SHORT);
    }

    public static void showNoData(Context context) {
        ToastUtils.showMessage(context, NO_DATA, Toast.LENGTH_SHORT);
    }

}
