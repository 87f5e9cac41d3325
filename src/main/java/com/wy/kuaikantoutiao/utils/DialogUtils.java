package com.wy.kuaikantoutiao.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class DialogUtils {

    /**
     * The only reference to the shown dialog, so each show replaces the one before it.
     */
    private static ProgressDialog sDialog;

    public static void show(Context context, String msg) {
        // Closes any previous dialog first, so an older one is never left on screen with no
        // reference to it.
        dismiss();
        // A dialog cannot be shown on a finishing activity's window, so the call is skipped and
        // nothing is shown.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(msg);
        // Only touches outside are ignored; the back key can still cancel the dialog.
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    //没有显示时什么也不做
    public static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
                LogUtils.e(e.getMessage());
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            sDialog = null;
        }
    }
}
