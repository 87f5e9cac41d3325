/*
 * Clicks each of the four shortcut views on the first page of the home ViewPager and checks that
 * the MenuActivity they start shows the matching title and loads the matching route into its
 * WebView. The arrays ids, titles and routes are indexed together, so entry i of each describes
 * one shortcut. The last part checks that back first steps through the WebView's history and only
 * then finishes the activity.
 */
package com.wy.kuaikantoutiao.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.HomeFragment;

import org.junit.Test;

/** The home shortcuts open their partner page, picked by title. */
public class MenuActivityTest extends BrowseTestBase {

    @Test
    public void eachShortcutOpensThePageOfItsTitle() {
        MainActivity main = start(MainActivity.class);
        ViewPager home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content);
        View header = page(home, 0).getView();
        int[] ids = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};
        String[] titles = {"疯抢榜", "9.9包邮", "直播商品", "咚咚抢"};
        String[] routes = {"realtime", "nine", "index", "ddq"};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            MenuActivity menu = next(main, MenuActivity.class);
            assertEquals(titles[i], textOf(menu, R.id.tv_menu_title));
            WebView web = find(menu.findViewById(R.id.ll_menu));
            // Each route goes into r=<route>/wap; for example, tv_two gives index.php?r=nine/wap.
            assertEquals("http://buy.shop.example/index.php?r=" + routes[i] + "/wap", shadowOf(web).getLastLoadedUrl());
            menu.findViewById(R.id.iv_close).performClick();
            assertTrue(menu.isFinishing());
        }

        // Back steps back through the page's history first, then closes.
        header.findViewById(R.id.tv_one).performClick();
        MenuActivity menu = next(main, MenuActivity.class);
        WebView web = find(menu.findViewById(R.id.ll_menu));
        // the page was followed to a second one (the shadow keeps no history by itself)
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://buy.shop.example/index.php?r=realtime/wap&page=2");
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null when there
     * is none under view.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
