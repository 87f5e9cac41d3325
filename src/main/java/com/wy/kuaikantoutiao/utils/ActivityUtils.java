/*
 * Keeps a static list of registered activities, so that finishAll can close every one still
 * registered in a single call.
 */
package com.wy.kuaikantoutiao.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录流程中打开的Activity
 */
public class ActivityUtils {

    /**
     * Holds strong references, so an activity stays reachable until removeActivity is called for
     * it.
     */
    private static List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so a removeActivity during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
