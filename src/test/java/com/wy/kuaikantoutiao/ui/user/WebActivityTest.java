/*
 * Checks the web page activity in its two uses. Opened from settings, it shows the about page;
 * started with a flag extra, it loads that URL under the given title. Its back button steps
 * through WebView history on the about page but finishes at once on a given URL. The test shows
 * this by pushing two history entries in each case before pressing back.
 */
package com.wy.kuaikantoutiao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The web page loads 关于我们 (from settings) or the URL it is given; back steps back only on 关于我们. */
public class WebActivityTest extends AppTestBase {

    /** The WebView AgentWeb put into the page. */
    public static ShadowWebView web(Activity activity) {
        // The WebView sits nested in layouts inside ll_web; following the first child at each
        // level reaches it. If the first-child path holds no WebView, the cast fails with a
        // ClassCastException.
        View view = activity.findViewById(R.id.ll_web);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return shadowOf((WebView) view);
    }

    private static void back(Activity page) {
        page.findViewById(R.id.iv_back).performClick();
        // Work the click posts runs only when the main looper is idled; 100 ms lets it run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void aboutUsFromSettingsAndAGivenUrl_backStepsBackOnlyOnAboutUs() throws Exception {
        login();
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.tv_about_us).performClick();
        WebActivity about = next(settings, WebActivity.class);
        assertEquals("关于我们", textOf(about, R.id.tv_title));
        assertEquals("http://h5.app.example/gywm/index.html", web(about).getLastLoadedUrl());
        // With two entries there is a page to go back to, so the first back goes back in history
        // and the second finishes.
        web(about).pushEntryToHistory("http://h5.app.example/gywm/index.html");
        web(about).pushEntryToHistory("http://h5.app.example/gywm/team.html");
        back(about);
        assertFalse(about.isFinishing());
        back(about);
        assertTrue(about.isFinishing());

        String url = "http://h5.app.example/act/618.html";
        WebActivity page = start(WebActivity.class, new Intent(context(), WebActivity.class)
                .putExtra("flag", url).putExtra("title", "618大促"));
        assertEquals("618大促", textOf(page, R.id.tv_title));
        assertEquals(url, web(page).getLastLoadedUrl());
        // The same history as above, yet a given URL finishes on the first back.
        web(page).pushEntryToHistory(url);
        web(page).pushEntryToHistory(url + "#rules");
        back(page);
        assertTrue(page.isFinishing());
    }
}
