/*
 * Hands push intents straight to PushRecevier.onReceive and reads the next activity started on the
 * application. The JSON extra holds a data object whose type picks the target: type 1 opens a
 * product by id, and only with a login token; type 2 opens a web page at the given URL, titled
 * from the notification title. A received rather than opened action, any other type, or a missing
 * or incomplete extra starts nothing. The first test also starts the activities it got and checks
 * they show the pushed goods and page.
 */
package com.wy.kuaikantoutiao.recevier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.wy.kuaikantoutiao.ui.user.WebActivity;
import com.wy.kuaikantoutiao.ui.user.WebActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A tapped push opens the product (only when logged in) or a web page; a received one opens nothing. */
public class PushRecevierTest extends AppTestBase {

    /**
     * Action of a tapped notification; the receiver reacts to taps only.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /**
     * Hands the JPush broadcast to the receiver as the system would (Robolectric registers no manifest
     * receivers here) and returns the activity it started, or null.
     */
    private Intent push(String action, String type, String value) {
        // The JSON is built by concatenation, so type and value must not contain quotes.
        new PushRecevier().onReceive(context(), new Intent(action).addCategory("com.wy.kuaikantoutiao")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "618大促")
                .putExtra("cn.jpush.android.ALERT", "全场满减")
                .putExtra("cn.jpush.android.EXTRA",
                        "{\"data\":{\"type\":\"" + type + "\",\"action\":\"" + value + "\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is consumed, so each call sees only the activity its own push started, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedPushOpensProductWhenLoggedInOrWebPage_receivedOnlyLogs() throws Exception {
        String id = "560000101";
        // Before login() no token is saved, so a product push starts nothing.
        assertNull(push(OPENED, "1", id));
        login();
        Intent product = push(OPENED, "1", id);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // Started from the application context, the intent must carry NEW_TASK; the mask checks
        // that bit whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, product.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ProductDetailActivity detail = start(ProductDetailActivity.class, product);
        // The expected title comes from the detail reply for the same item id.
        String title = JsonParser.parseString(post("/api/goods/detail", null, "itemid", id))
                .getAsJsonObject().getAsJsonObject("data").get("itemshorttitle").getAsString();
        waitFor("pushed goods", () -> title.equals(textOf(detail, R.id.tv_goods_title)));

        String url = "http://h5.app.example/act/618.html";
        Intent web = push(OPENED, "2", url);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = start(WebActivity.class, web);
        // The page title is the notification title extra, not anything taken from the URL.
        assertEquals("618大促", textOf(page, R.id.tv_title));
        assertEquals(url, WebActivityTest.web(page).getLastLoadedUrl());

        // Even when logged in, a received push and an unknown type both open nothing.
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "1", id));
        assertNull(push(OPENED, "0", id));
    }

    @Test
    public void tappedPushWithoutDataOrTypeOpensNothing() {
        // An empty extra, an object with no data, and data with no type each start nothing and
        // must not throw; these intents also carry no category or title.
        for (String extra : new String[]{"", "{}", "{\"data\":{\"action\":\"560000101\"}}"}) {
            new PushRecevier().onReceive(context(), new Intent(OPENED).putExtra("cn.jpush.android.EXTRA", extra));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
