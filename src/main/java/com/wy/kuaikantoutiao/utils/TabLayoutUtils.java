/*
 * Moves every tab view of a TabLayout inward by 10 dp on each side, so the indicator, which
 * follows the tab width, becomes shorter.
 */
package com.wy.kuaikantoutiao.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * 缩短TabLayout的指示器：每个tab左右留出边距
 */
public class TabLayoutUtils {

    public static void reflex(final TabLayout tabLayout) {
        // Posted, so it runs after setupWithViewPager has rebuilt the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the TabLayout's first child being the strip that holds the tab
                    // views, which is an internal detail of the support library.
                    ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    // 10 dp in pixels; at xhdpi (density 2) this is 20 px.
                    int margin = (int) (10 * tabLayout.getResources().getDisplayMetrics().density);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        // If the layout params are not margin params, the cast throws, the catch
                        // logs it, and the tabs stay as they were.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }
}
