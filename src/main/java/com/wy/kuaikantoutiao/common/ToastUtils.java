/*
 * Keeps at most one toast on screen: each new message cancels the one still showing, through the
 * shared static reference, before its own toast is created and shown.
 */
package com.wy.kuaikantoutiao.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast sToast;

    //实现Toast单例
    private static void showMessage(Context context, String msg, int duration) {
        // On the first call the field is still null, so there is nothing to cancel.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, duration);
        sToast.show();
    }

    public static void show(Context context, String string) {
        showMessage(context, string, Toast.LENGTH_SHORT);
    }
}
