/*
 * Tests the me page of MainActivity. openMe starts a fresh MainActivity, taps tv_me and returns
 * the MeFragment's view, storing the activity in mMain so that started(...) checks the screens it
 * launches. One test clears the stored token after the page is built and taps each row, passing
 * the login screen class to started each time. The other waits for the user's data, checks the
 * level and balance shown, and taps each row against the screen it should open. It then checks
 * that the invite row is gone for a user who now has an inviter and for an older user who never
 * had one.
 */
package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.ui.order.MyOrderActivity;
import com.wy.kuaikantoutiao.ui.setting.SettingActivity;
import com.wy.kuaikantoutiao.ui.user.HistoryActivity;
import com.wy.kuaikantoutiao.ui.user.InviteActivity;
import com.wy.kuaikantoutiao.ui.user.OwnBuyActivity;
import com.wy.kuaikantoutiao.ui.user.PartnerActivity;
import com.wy.kuaikantoutiao.ui.user.UserActivity;
import com.wy.kuaikantoutiao.ui.user.asset.MyAssetsActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

/** The me page, reached through MainActivity's tv_me. */
public class MeFragmentTest extends AccountTestBase {

    /**
     * Replaced on every openMe call, so started(...) always looks at the activity that was opened
     * last.
     */
    private MainActivity mMain;

    /**
     * Each call builds a new MainActivity, so the page reflects the login, token and user data
     * current at that moment; inviteRow depends on this to see the effect of refreshUser and
     * loginAs.
     */
    private View openMe() {
        mMain = start(MainActivity.class);
        click(mMain, R.id.tv_me);
        return fragment(mMain, MeFragment.class).getView();
    }

    private int inviteRow() {
        return openMe().findViewById(R.id.tv_invite).getVisibility();
    }

    @Test
    public void withoutATokenEveryRowOpensLogin() throws Exception {
        login();
        View me = openMe();
        // Cleared only after openMe, so every row was drawn for a logged-in user; a login screen
        // opening on each tap means the token is read when the row is tapped, not when the page
        // was built.
        SPUtils.saveToken(context(), null);   // e.g. dropped by another screen on a 1001 reply
        // Ten ids, including ll_login and tv_taobao, which are not in the logged-in table below.
        for (int id : new int[]{R.id.iv_user_head, R.id.tv_money, R.id.tv_invite, R.id.tv_order, R.id.iv_setting,
                R.id.tv_partner, R.id.ll_login, R.id.tv_taobao, R.id.tv_history, R.id.tv_own_buy}) {
            click(me, id);
            started(mMain, LoginRegisterActivity.class);
        }
    }

    @Test
    public void loggedInShowsUserAndOpensRows_inviteRowHiddenForOldOrInvitedUsers() throws Exception {
        login();
        View me = openMe();
        String nickname = user().getNickname();
        waitFor("user shown", () -> texts(me).contains(nickname));
        assertTrue(texts(me).containsAll(java.util.Arrays.asList("VIP1", "155.5元"))); // 120.00 + 35.50
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_invite).getVisibility());
        // Pairs of row view id and the activity class its tap should start; tv_invite is included
        // because it was just checked to be visible.
        Object[][] rows = {{R.id.iv_setting, SettingActivity.class}, {R.id.iv_user_head, UserActivity.class},
                {R.id.tv_money, MyAssetsActivity.class}, {R.id.tv_invite, InviteActivity.class},
                {R.id.tv_partner, PartnerActivity.class}, {R.id.tv_order, MyOrderActivity.class},
                {R.id.tv_history, HistoryActivity.class}, {R.id.tv_own_buy, OwnBuyActivity.class}};
        for (Object[] row : rows) {
            click(me, (Integer) row[0]);
            started(mMain, (Class<?>) row[1]);
        }

        // Giving the user an invite code gives them an inviter; refreshUser reloads the user
        // before inviteRow builds a fresh page to read the row's visibility.
        post("/api/user/invitecode_add", token(), "invitecode", "888888");
        refreshUser();
        assertEquals(View.GONE, inviteRow());

        loginAs("13900000000"); // the seeded user, registered 30 days ago, no inviter
        // With inviter still 0, the row is hidden here for a different reason than in the previous
        // step.
        assertEquals(0, user().getInviter());
        assertEquals(View.GONE, inviteRow());
    }
}
