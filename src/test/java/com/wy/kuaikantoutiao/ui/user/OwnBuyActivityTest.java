/*
 * Tests the 我的 tab of MainActivity: Taobao authorisation, opening my Taobao, and the own-purchase
 * list. Opening own purchases with Taobao authorised posts a TaoBaoEvent. MainActivity then loads
 * the order page through the OrderPage shadow and syncs any order numbers it finds to the server.
 * The feed and settle helpers supply that page and let the sync finish, and orderNos reads back
 * what the server holds for the token.
 */
package com.wy.kuaikantoutiao.ui.user;

import static com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest.feed;
import static com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest.orderNo;
import static com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest.orderNos;
import static com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest.ordersHtml;
import static com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.ui.message.MessageActivityTest;
import com.wy.kuaikantoutiao.ui.order.DemandOrderActivityTest;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * From 我的: my Taobao (authorise, then the my-taobao page), own purchases, and the order sync run by
 * MainActivity on the TaoBaoEvent that own purchases posts.
 */
@Config(shadows = DemandOrderActivityTest.OrderPage.class)
public class OwnBuyActivityTest extends AppTestBase {

    /**
     * Each click is followed by 100 ms of main-looper time, so screens started or events posted by
     * the click take effect first.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static OwnBuyActivity openOwnBuy(MainActivity main) {
        click(main.findViewById(R.id.tv_own_buy));
        return next(main, OwnBuyActivity.class);
    }

    @Test
    public void myTaobaoThenOwnPurchasesSyncTaobaoOrdersThroughMainActivity() throws Exception {
        // Clearing EventBus's default instance drops any MainActivity still subscribed from an
        // earlier test, so only this test's MainActivity reacts to TaoBaoEvent.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");   // no MainActivity of an earlier test
        bus.setAccessible(true);
        bus.set(null, null);
        // Static state shared with other tests is reset, so the check that no sync happened starts
        // from a clean state.
        Constant.isGetOrdering = false;
        DemandOrderActivityTest.OrderPage.sLast = null;
        login();
        String token = SPUtils.getToken(context());
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_me));

        OwnBuyActivity own = openOwnBuy(main);
        assertEquals("自购", textOf(own, R.id.tv_title));
        RecyclerView rv = own.findViewById(R.id.rv_content);
        Set<String> mine = orderNos(token, 0);
        waitFor("own orders", () -> rv.getAdapter().getItemCount() == mine.size());
        // Without Taobao authorisation, opening own purchases requests no order page.
        assertNull(DemandOrderActivityTest.OrderPage.sLast);   // no Taobao authorisation yet: no sync

        // The first tap authorises. The second opens the my-Taobao page through an ACTION_VIEW
        // intent.
        click(main.findViewById(R.id.tv_taobao));
        waitForToast("淘宝授权成功");
        click(main.findViewById(R.id.tv_taobao));
        Intent myTaobao = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, myTaobao.getAction());
        assertEquals("https://h5.m.taobao.com/mlapp/mytaobao.html", myTaobao.getDataString());

        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // A timed-out order page may fail on another thread. Errors from any thread are collected
        // and the previous handler is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            openOwnBuy(main);
            feed("<html><body>登录超时</body></html>");   // MainActivity gave no callback
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        // The timed-out page causes no crash and adds no orders on the server.
        assertEquals(List.of(), crashes);
        assertEquals(mine, orderNos(token, 0));

        own = openOwnBuy(main);
        // Two new order numbers are fed in an order page. Once settled, the server must hold both.
        String a = orderNo(), b = orderNo();
        feed(ordersHtml(a, b));
        settle();
        assertTrue(orderNos(token, 0).containsAll(Set.of(a, b)));
        RecyclerView list = own.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = own.findViewById(R.id.refresh_content);
        // A pull refresh reloads the list, which must then hold the earlier orders plus the two
        // new ones.
        MessageActivityTest.pull(refresh, true);
        waitFor("refreshed own orders",
                () -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == mine.size() + 2);
        // Extra looper time lets the new rows bind before their texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(list).containsAll(List.of("淘宝订单号：" + a, "淘宝订单号：" + b)));
    }
}
