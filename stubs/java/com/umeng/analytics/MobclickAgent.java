// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): records and sends nothing. The served
// UMConfigure.init finds this class by name and calls init(Context) on it by reflection.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {E_UM_NORMAL}

    /** Looked up by com.umeng.commonsdk.UMConfigure.init via reflection. */
    private static void init(Context context) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
