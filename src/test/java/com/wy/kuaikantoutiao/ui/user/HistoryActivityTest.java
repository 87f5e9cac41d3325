/*
 * Tests the browsing history screen of a logged-in user. The history starts empty, and opening one
 * product's buy link from its detail page adds it. A stored token the server rejects sends the
 * user to login.
 */
package com.wy.kuaikantoutiao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.buy.TatesUrlActivity;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

/** Browsing history: goods whose buy link the user opened. */
public class HistoryActivityTest extends AccountTestBase {

    @Test
    public void openedBuyLinksAppearInHistory_emptyAndExpiredShowTheirMessages() throws Exception {
        login();
        HistoryActivity empty = start(HistoryActivity.class);
        View noData = empty.findViewById(R.id.ll_no_data);
        // Before any buy link is opened, the empty state shows with its message.
        waitFor("no history yet", () -> noData.getVisibility() == View.VISIBLE);
        assertTrue(texts(noData).contains("暂无浏览记录"));

        // The product's title is read straight from the server, to look for it in the history
        // later.
        String title = new JsonParser().parse(post("/api/goods/detail", null, "itemid", "560000101"))
                .getAsJsonObject().getAsJsonObject("data").get("itemshorttitle").getAsString();
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("product_id", "560000101"));
        waitFor("goods shown", () -> textOf(detail, R.id.tv_goods_title).length() > 0);
        // Tapping buy opens TatesUrlActivity. The history is expected to hold this product from
        // then on.
        click(detail, R.id.tv_buy);
        started(detail, TatesUrlActivity.class);

        // A new HistoryActivity is started so it loads the list again after the buy link.
        HistoryActivity history = start(HistoryActivity.class);
        waitFor("footprint listed", () -> texts(history.findViewById(R.id.rv_content)).contains(title));
        assertEquals(View.GONE, history.findViewById(R.id.ll_no_data).getVisibility());

        // An invalid token makes the next load show the expired-login toast and start
        // LoginRegisterActivity.
        SPUtils.saveToken(context(), "expired");
        HistoryActivity expired = start(HistoryActivity.class);
        waitForToast("登录失效，请重新登录");
        started(expired, LoginRegisterActivity.class);
    }
}
