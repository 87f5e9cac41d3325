// Stand-in for AgentWeb <= 4.0 (com.just.agentweb.AgentWebConfig): only clearDiskCache, which deletes the WebView's
// cache folders under the app's cache dir.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        File cache = context.getCacheDir();
        delete(new File(cache, "org.chromium.android_webview"));
        delete(new File(cache, "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
