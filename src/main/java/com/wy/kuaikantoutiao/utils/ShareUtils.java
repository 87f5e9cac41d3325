/*
 * Opens the system share flow with a plain-text ACTION_SEND intent carrying the given content.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    /**
     * 分享文本
     *
     * @param context
     * @param content 分享的内容
     */
    public static void text(Context context, String content) {
        //分享文字
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        try {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.setType("text/plain");
        // If no installed app accepts text/plain, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }

}
