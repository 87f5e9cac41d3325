/*
 * Covers MyOrderActivity, reached from the me tab of MainActivity: its four status tabs, the rows
 * a tab's page shows against /api/user/user_order, an empty refresh, paging failures and an
 * expired token. Expected data comes from the server through orders(), which
 * DemandOrderActivityTest also uses. ordersOf and dropOrders reach into sServer's private user
 * records by reflection to change what the server will return. idle() advances the main looper by
 * 100 ms so that posted UI work runs between steps.
 */
package com.wy.kuaikantoutiao.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.ui.message.MessageActivityTest;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The user's orders by status tab; an expired token; a refresh that comes back empty. */
public class MyOrderActivityTest extends AppTestBase {

    /**
     * The first page of orders for one status, where type is the tab position and 0 means all.
     */
    static JsonArray orders(String token, int type) throws Exception {
        return JsonParser.parseString(post("/api/user/user_order", token, "type", "" + type, "current_page", "1"))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** The user's orders as the server stand-in keeps them. */
    @SuppressWarnings("unchecked")
    private static List<Object> ordersOf(String mobile) throws Exception {
        // Goes from the private mUsers map, keyed by mobile, to that user's private orders field;
        // the list returned is the field's own object, so changes to it show in later replies, and
        // an unknown mobile gives a NullPointerException.
        Field users = sServer.getClass().getDeclaredField("mUsers");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(sServer)).get(mobile);
        Field orders = user.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        return (List<Object>) orders.get(user);
    }

    /** The server stand-in drops the user's orders (as when they are withdrawn on Taobao's side). */
    private static void dropOrders(String mobile) throws Exception {
        // Cleared while holding sServer's monitor, as the paging test does when it adds orders.
        synchronized (sServer) {
            ordersOf(mobile).clear();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void meOpensOrdersByStatus_emptyRefreshLeavesNoOldRows() throws Exception {
        String mobile = login();
        String token = SPUtils.getToken(context());
        MainActivity main = start(MainActivity.class);
        // Each click is followed by idle(), so the me page is shown before its order entry is
        // clicked.
        main.findViewById(R.id.tv_me).performClick();
        idle();
        main.findViewById(R.id.tv_order).performClick();
        idle();
        MyOrderActivity page = next(main, MyOrderActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_category);
        String[] names = {"全部", "已付款", "已收货", "已结算"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }

        ViewPager pager = page.findViewById(R.id.vp_content);
        View[] pages = new View[4];
        // Only tab 0 (all) and tab 3 (settled) are opened and checked.
        for (int type : new int[]{0, 3}) {
            pager.setCurrentItem(type);
            idle();
            pages[type] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(type).getView();
            RecyclerView rv = pages[type].findViewById(R.id.rv_content);
            JsonArray expected = orders(token, type);
            waitFor(names[type], () -> rv.getAdapter().getItemCount() == expected.size());
            idle();
            List<String> shown = texts(rv);
            for (JsonElement order : expected) {
                assertTrue(shown.contains("淘宝订单号：" + order.getAsJsonObject().get("orderno").getAsString()));
            }
            // The user from login() starts with four orders, two of them settled, so the settled
            // label appears on exactly two rows of that tab.
            assertEquals(type == 0 ? 4 : 2, expected.size());
            assertTrue(type == 0 || shown.stream().filter("已结算"::equals).count() == 2);
        }

        // This is the list on the settled tab, page 3; once the orders are dropped, an empty
        // refresh must clear its rows and show the no-data view.
        RecyclerView all = pages[3].findViewById(R.id.rv_content);
        assertTrue(all.getChildCount() > 0);
        dropOrders(mobile);
        SmartRefreshLayout refresh = pages[3].findViewById(R.id.refresh_content);
        MessageActivityTest.pull(refresh, true);
        waitFor("empty refresh", () -> !refresh.isRefreshing());
        idle();
        assertEquals(View.VISIBLE, pages[3].findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(0, all.getChildCount());
    }

    @Test
    public void failedLoadMoreAsksForThePageAgain_failedRefreshLeavesNoOldRows() throws Exception {
        String mobile = login();
        synchronized (sServer) {
            List<Object> orders = ordersOf(mobile);
            // The copy gives addAll a fixed snapshot of the list it is adding to; four orders
            // doubled twice make sixteen.
            orders.addAll(new ArrayList<>(orders));
            orders.addAll(new ArrayList<>(orders));   // 16 orders: a second page of 6
        }
        MyOrderActivity page = start(MyOrderActivity.class);
        idle();
        View all = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_content)).getAdapter()).getItem(0).getView();
        RecyclerView rv = all.findViewById(R.id.rv_content);
        // The first page holds ten rows, so sixteen orders leave six for page 2.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        idle();
        // Shared checks, run against this tab's refresh layout and list.
        failedLoadMoreAsksForThePageAgain(all.findViewById(R.id.refresh_content), rv);
        failedRefreshLeavesNoOldRows(all.findViewById(R.id.refresh_content), rv);
    }

    @Test
    public void expiredTokenAsksToLogInAgain() {
        // The server treats this token as expired, so the app clears the token and opens
        // LoginRegisterActivity, as asserted below.
        SPUtils.saveToken(context(), "expired");
        MyOrderActivity page = start(MyOrderActivity.class);
        waitForToast("登录失效，请重新登录");
        assertTrue(TransferUtils.tokenEmpty(context()));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
