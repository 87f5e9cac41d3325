/*
 * Tests SettingActivity as a logged-in user, reading what the screen shows through the text of its
 * whole window. One test taps through each settings row: Taobao authorisation on and off, cache
 * clearing, sharing, the update check and the about page. The other confirms logging out.
 */
package com.wy.kuaikantoutiao.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.user.WebActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Settings: Taobao authorisation, cache, share, update check, about us, log out. */
public class SettingActivityTest extends AccountTestBase {

    /**
     * Collects every text under the decor view, so a label is found without knowing which view
     * holds it.
     */
    private static List<String> shown(SettingActivity setting) {
        return texts(setting.getWindow().getDecorView());
    }

    @Test
    public void rowsAuthoriseClearShareCheckAndOpenAbout() throws Exception {
        login();
        SettingActivity setting = start(SettingActivity.class);
        // The version row shows the app's version name with a "v" prefix.
        assertTrue(shown(setting).contains("v" + SettingActivity.getLocalVersionName(setting)));

        assertTrue(shown(setting).contains("点击去授权"));
        // The first tap authorises without asking. A second tap asks for confirmation and then
        // revokes the authorisation.
        click(setting, R.id.tv_taobao_accredit);
        waitFor("authorised", () -> shown(setting).contains("已授权"));
        click(setting, R.id.tv_taobao_accredit);
        confirm("确定取消授权淘宝吗？");
        waitFor("revoked", () -> shown(setting).contains("点击去授权"));

        click(setting, R.id.tv_clear_cache);
        // Clearing the cache is given three seconds of main-looper time. The size label must then
        // look like "0B" or "1.5MB".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shown(setting).stream().anyMatch(s -> s.matches("[\\d.]+[KMG]?B")));

        click(setting, R.id.tv_share_app);
        // The share intent text is the invite page link followed by the user's own invite code.
        Intent share = started(setting);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://h5.share.example/invite/index.html?invitecode=" + user().getInvitecode(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        click(setting, R.id.tv_version); // Bugly Beta: nothing to do under Robolectric, must not crash

        click(setting, R.id.tv_about_us);
        WebActivity about = open(setting, WebActivity.class);
        assertEquals("关于我们", textOf(about, R.id.tv_title));
        assertEquals("http://h5.app.example/gywm/index.html",
                shadowOf(webView(about.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void logOutAsksThenClearsTokenAndCloses() throws Exception {
        login();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.btn_login_out);
        confirm("确定要退出登录吗？");
        // Logging out leaves an empty stored token and finishes the screen.
        assertEquals("", token());
        assertTrue(setting.isFinishing());
    }
}
