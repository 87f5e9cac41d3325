/*
 * Exercises the assets screen and its fund history page against the ShopServer held in sServer. It
 * covers the balances shown, the income and withdrawal lists, empty and failed refreshes, blocked
 * withdraw buttons and an expired token. Tests change what the server returns by editing its
 * per-user record lists through reflection, each time while holding sServer's lock so the edit
 * does not overlap a request being served. pullDown and noRows are package-level helpers for
 * swiping a list and for checking that it is empty.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ShopServer;

/** Balance and fund history (MyAssetsActivity → FinancialDetailActivity), login expiry. */
public class MyAssetsActivityTest extends AccountTestBase {

    /** Pulls the list down as a finger does, which refreshes it. */
    static void pullDown(View refresh) {
        // Four events come out of three positions. k=0 is DOWN at 100, k=1 MOVE to 140, k=2 MOVE
        // to 1100, and k=3 is UP, which reuses 1100 because the index is clamped to the last
        // entry.
        float[] ys = {100, 140, 1100};
        for (int k = 0; k <= ys.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == ys.length ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            // Down time and event time are both the current uptime, x stays at 100 and meta state
            // is 0.
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, ys[Math.min(k, ys.length - 1)], 0));
        }
    }

    static boolean noRows(View list) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Empty requires all three: no adapter items, no row views left attached, and the no-data
        // view shown. Stale rows still on screen would fail the child count.
        return rv.getAdapter().getItemCount() == 0 && rv.getChildCount() == 0
                && list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE;
    }

    @Test
    public void amountsAndHistoryShown_emptyRefreshLeavesNoOldRows() throws Exception {
        String mobile = login();
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitFor("balance", () -> textOf(assets, R.id.tv_money).equals("120.00"));
        assertEquals("35.50", textOf(assets, R.id.tv_zhuan));
        click(assets, R.id.tv_money_mx);
        FinancialDetailActivity detail = open(assets, FinancialDetailActivity.class);
        View income = fragment(detail, IncomeExpendFragment.class).getView();
        // Income starts with one +120.00 record, while the withdrawal list starts empty.
        waitFor("income rows", () -> texts(income).contains("金额：+120.00"));
        View withdrawals = fragment(detail, WithdrawDepositFragment.class).getView();
        waitFor("no withdrawals yet", () -> noRows(withdrawals));

        // the server's records for this user are gone: the next refresh comes back empty
        synchronized (sServer) {
            // Clearing the live inout list makes the next income request return nothing.
            records(mobile, "inout").clear();
        }
        pullDown(income.findViewById(R.id.refresh_content));
        waitFor("empty refresh clears the rows", () -> noRows(income));
    }

    /** One of the user's record lists (inout, withdraws) as the server stand-in keeps them. */
    @SuppressWarnings("unchecked")
    private static List<Object> records(String mobile, String name) throws Exception {
        // mUsers maps a mobile to a per-user object whose fields hold the record lists. A wrong
        // field name throws NoSuchFieldException, and an unknown mobile gives a null user and a
        // NullPointerException.
        Field users = ShopServer.class.getDeclaredField("mUsers");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(sServer)).get(mobile);
        Field list = user.getClass().getDeclaredField(name);
        list.setAccessible(true);
        // The field's own list object is returned, so the caller's changes are what the server
        // serves next.
        return (List<Object>) list.get(user);
    }

    @Test
    public void withdrawWaitsForTheBalance_failedLoadsOfEitherListAreMadeGood() throws Exception {
        String mobile = login();
        // Starting offline makes the first balance load fail, so the page has no balance when the
        // withdraw buttons are pressed.
        offline();
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitForToast("哎呀，没有网啦！");
        online();
        click(assets, R.id.tv_money_tx);
        click(assets, R.id.tv_zhuan_tx);
        // Without a loaded balance, neither withdraw button starts a page.
        assertNull(shadowOf(assets).getNextStartedActivity());

        synchronized (sServer) {
            for (int i = 0; i < 15; i++) {   // a second page of 6 in each list
                records(mobile, "inout").add(new HashMap<>(Map.of("type", 1, "amount", "+" + i + ".00",
                        "create_time", "2026-12-01 10:00:00")));
                records(mobile, "withdraws").add(new HashMap<>(Map.of("type", 1, "amount", "10" + i + ".00",
                        "status", "审核中", "createtime", "2026-12-01 10:00:00")));
            }
        }
        click(assets, R.id.tv_money_mx);
        FinancialDetailActivity detail = open(assets, FinancialDetailActivity.class);
        for (Class<? extends Fragment> cls : Arrays.asList(IncomeExpendFragment.class, WithdrawDepositFragment.class)) {
            View list = fragment(detail, cls).getView();
            RecyclerView rv = list.findViewById(R.id.rv_content);
            // A page holds 10 rows; the added records leave more to load, which the load-more
            // check needs.
            waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
            // Both lists go through the same two checks, load more first and then refresh.
            failedLoadMoreAsksForThePageAgain(list.findViewById(R.id.refresh_content), rv);
            failedRefreshLeavesNoOldRows(list.findViewById(R.id.refresh_content), rv);
        }
    }

    @Test
    public void expiredLoginClearsTokenAndOpensLogin() throws Exception {
        login();
        // The server never issued this token, so requests made with it get the expired-login
        // reply.
        SPUtils.saveToken(context(), "expired");
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitForToast("登录失效，请重新登录");
        // The stored token is now an empty string.
        assertEquals("", token());
        started(assets, LoginRegisterActivity.class);
    }
}
