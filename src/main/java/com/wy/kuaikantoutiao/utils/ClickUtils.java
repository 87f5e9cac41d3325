/*
 * Throttles clicks across the whole app with one shared timestamp, so a click on any button blocks
 * clicks on all others for one second.
 */
package com.wy.kuaikantoutiao.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long sLastClickTime;

    //距上次可点击不足1秒时返回false
    public static boolean isCanClick() {
        long now = System.currentTimeMillis();
        // Example: an accepted click at 1000 ms stores 1000. A click at 1500 returns false without
        // updating the time, so a click at 2000 is accepted again.
        if (now - sLastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
