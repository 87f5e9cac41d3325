// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; pushes reach the app as
// broadcasts to its PushRecevier.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void requestPermission(Context context) {
    }
}
