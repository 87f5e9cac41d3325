/*
 * Tests the order sync screen: pressing sync logs in to the trade library, loads the order list
 * page in a hidden WebView, and sends the order numbers read from that page's HTML to the server.
 * The OrderPage shadow records the WebView that loaded ORDERS_URL. feed() then plays the page
 * finishing and hands chosen HTML to the registered HTMLOUT interface, so the test decides which
 * orders the page holds. settle() waits for the parse task and any requests it started, and
 * orderNos() reads the stored orders back from the server.
 */
package com.wy.kuaikantoutiao.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** 找回订单: authorise Taobao, read the order numbers off the order page, send them (AES). */
@Config(shadows = DemandOrderActivityTest.OrderPage.class)
public class DemandOrderActivityTest extends AppTestBase {

    public static final String ORDERS_URL = "https://h5.m.taobao.com/mlapp/olist.html";

    /** Remembers the (hidden) WebView the Taobao order page was last shown in. */
    @Implements(WebView.class)
    public static class OrderPage extends ShadowWebView {
        /**
         * Static so feed() can find it; it is set only for ORDERS_URL and cleared by feed() and
         * before each test.
         */
        public static ShadowWebView sLast;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (ORDERS_URL.equals(url)) {
                sLast = this;
            }
        }
    }

    public static String orderNo() {
        // An 18-digit number starting with 3: floorMod keeps even a negative random value in 0 to
        // 10^17 - 1, and %017d pads it, so 42 becomes 300000000000000042.
        return String.format("3%017d", Math.floorMod(new Random().nextLong(), 100000000000000000L));
    }

    /** A Taobao order list as the helper's Jsoup code reads it: the number is chars 7..25 of the div class. */
    public static String ordersHtml(String... nos) {
        // The first item carries no order div, which checks that it adds no order.
        StringBuilder html = new StringBuilder("<html><body><ul id=\"order1\"><li><div>猜你喜欢</div></li>");
        for (String no : nos) {
            html.append("<li><div class=\"item-o-").append(no).append(" state\"><p>交易成功</p></div></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** Lets the shown order page finish and hands its HTML to the helper's HTMLOUT interface. */
    public static void feed(String html) throws Exception {
        waitFor("order page", () -> OrderPage.sLast != null);
        ShadowWebView page = OrderPage.sLast;
        OrderPage.sLast = null;
        // onPageFinished is called by hand, and the client responds by loading a javascript: URL
        // that calls HTMLOUT.processHTML, which the assertion checks.
        page.getWebViewClient().onPageFinished(null, ORDERS_URL);
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:HTMLOUT.processHTML("));
        Object js = page.getJavascriptInterface("HTMLOUT");
        Method process = js.getClass().getMethod("processHTML", String.class);
        // setAccessible lets the reflective call go through even when the interface's class is not
        // public.
        process.setAccessible(true);
        process.invoke(js, html);
    }

    /** Waits until the parse task has run and whatever it sent has come back. */
    public static void settle() {
        AtomicBoolean done = new AtomicBoolean();
        // A task queued on the serial executor runs only after the tasks queued before it, so once
        // the flag is set the parse task has finished; idling the looper then delivers its result,
        // which may start requests.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor("parse task", done::get);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until OkGo's client has no calls running, then idles again so their replies are
        // handled.
        waitFor("requests", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Set<String> orderNos(String token, int type) throws Exception {
        return StreamSupport.stream(MyOrderActivityTest.orders(token, type).spliterator(), false)
                .map(JsonElement::getAsJsonObject).map(o -> o.get("orderno").getAsString()).collect(Collectors.toSet());
    }

    @Before
    public void noSyncRunning() {
        // These static fields outlive a test, so they are reset to start with no sync marked as
        // running and no recorded page.
        Constant.isGetOrdering = false;
        OrderPage.sLast = null;
    }

    @Test
    public void syncAuthorisesTaobaoAndSendsThePageOrders_brokenPageSendsNothing() throws Exception {
        login();
        String token = SPUtils.getToken(context());
        DemandOrderActivity page = start(DemandOrderActivity.class);
        // Not logged in at first; the login that sync brings about is checked after the page has
        // been fed.
        assertFalse(AlibcLogin.getInstance().isLogin());
        page.findViewById(R.id.btn_sync).performClick();
        String a = orderNo(), b = orderNo();
        feed(ordersHtml(a, b));
        assertTrue(AlibcLogin.getInstance().isLogin());
        waitForToast("订单同步成功");
        // Type 1 lists paid orders, and both numbers from the fed page must be among them.
        assertTrue(orderNos(token, 1).containsAll(Set.of(a, b)));

        Set<String> before = orderNos(token, 0);
        page.findViewById(R.id.btn_sync).performClick();
        // A page with no order list gives no numbers, so the sync fails and the stored orders stay
        // as they were.
        feed("<html><body><p>请先登录淘宝</p></body></html>");
        waitForToast("订单同步失败");
        // settle() makes sure nothing arriving later changes the toast or the orders before they
        // are compared.
        settle();
        assertEquals("订单同步失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orderNos(token, 0));
        assertFalse(Constant.isGetOrdering);
    }
}
