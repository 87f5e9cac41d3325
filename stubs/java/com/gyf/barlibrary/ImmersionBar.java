// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): the per-activity status bar helper. The app
// only fetches it and destroys it (it never calls init(), so the window is left as it is).
package com.gyf.barlibrary;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> sBars = new HashMap<>();
    private final Activity mActivity;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = sBars.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            sBars.put(activity, bar);
        }
        return bar;
    }

    public void destroy() {
        sBars.remove(mActivity);
    }
}
