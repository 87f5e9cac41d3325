/*
 * Drives MainActivity's bottom tab bar and finds which page is showing by running queued
 * main-looper work and looking for the one non-hidden BaseFragment. Tabs other than home must not
 * switch until the static Constant.NetSuccess flag reports that home data has arrived. The me tab
 * depends on the saved token: without one it starts the login activity and stays on home, and with
 * one it shows MeFragment. The back key finishes the activity only on its second press. Each test
 * sets mMain before calling shown() or tap().
 */
package com.wy.kuaikantoutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.ui.BrandFragment;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.MeFragment;
import com.wy.kuaikantoutiao.ui.SuperFragment;
import com.wy.kuaikantoutiao.ui.find.FindFragment;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The bottom tab shell and the double-back exit. */
public class MainActivityTest extends BrowseTestBase {

    private MainActivity mMain;

    /**
     * Idles the main looper first so fragment transactions posted by a click are applied, then
     * returns the visible BaseFragment, or null if none is visible.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment visible = null;
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                // A second non-hidden page fails here, so a tab switch must hide the page it
                // replaces.
                assertNull("one page at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Idling after the click applies the switch it posted before the caller asserts.
     */
    private void tap(int id) {
        mMain.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchOnlyOnceHomeDataHasLoaded() {
        mMain = start(MainActivity.class);
        // The flag is a static that outlives a test, so it is reset here after start; the three
        // taps below must then leave home shown and selected.
        Constant.NetSuccess = false;   // as before the home replies arrive; a pull-down loads them again
        tap(R.id.tv_super);
        tap(R.id.tv_book);
        tap(R.id.tv_brand);
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(mMain.findViewById(R.id.tv_home).isSelected());

        // Takes the home pager's first page and pulls down its refresh layout, which reloads the
        // home data and sets the flag again.
        View all = page(fragment(mMain.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content), 0).getView();
        pull(all.findViewById(R.id.refresh_content), false);
        waitFor("home data", () -> Constant.NetSuccess);
        tap(R.id.tv_super);
        assertTrue(shown() instanceof SuperFragment);
        assertTrue(mMain.findViewById(R.id.tv_super).isSelected());
        assertFalse(mMain.findViewById(R.id.tv_home).isSelected());
        tap(R.id.tv_book);
        assertTrue(shown() instanceof FindFragment);
        tap(R.id.tv_brand);
        assertTrue(shown() instanceof BrandFragment);
        tap(R.id.tv_home);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void meTabOpensLoginWithoutTokenAndTheMePageWithOne_logOutSendsHome() throws Exception {
        // A controller rather than start() is used so the test can later take the activity through
        // restart and resume, as when it returns from another screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = controller.get();
        for (int i = 0; i < 2; i++) {
            tap(R.id.tv_me);
            assertEquals(LoginRegisterActivity.class.getName(),
                    shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
            assertTrue(shown() instanceof HomeFragment);
        }

        login();
        controller.pause().stop().restart().start().resume();   // back from the login screen
        // With a token the me tab shows its page; going home and back twice shows that the switch
        // repeats.
        for (int i = 0; i < 2; i++) {
            tap(R.id.tv_me);
            assertTrue(shown() instanceof MeFragment);
            assertTrue(mMain.findViewById(R.id.tv_me).isSelected());
            tap(R.id.tv_home);
        }
        tap(R.id.tv_me);

        SPUtils.saveToken(context(), null);   // logged out in settings
        controller.pause().stop().restart().start().resume();
        // On resume without a token the activity falls back to the home tab and clears the me
        // tab's selection.
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(mMain.findViewById(R.id.tv_home).isSelected());
        assertFalse(mMain.findViewById(R.id.tv_me).isSelected());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        mMain = start(MainActivity.class);
        // The same key-down event is sent twice with no clock change in between: the first only
        // shows the toast, and the second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        mMain.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(mMain.isFinishing());
        mMain.dispatchKeyEvent(back);
        assertTrue(mMain.isFinishing());
    }
}
