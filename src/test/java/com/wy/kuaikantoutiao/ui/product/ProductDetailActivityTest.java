/*
 * Tests ProductDetailActivity opened three ways: with a GoodsDetailBean or QuickGrabBean item
 * under goods_info, or with only an id under product_id, in which case it loads the goods itself.
 * Each test first puts the same requests as the screen to the server through post(), then compares
 * the screen with those replies. Buying passes through login checks and ends in TatesUrlActivity
 * loading the converted link. Sharing sends the server's share text in an ACTION_SEND intent, and
 * the last test follows the video fragment across two instances of the screen.
 */
package com.wy.kuaikantoutiao.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.QuickGrabBean;
import com.wy.kuaikantoutiao.ui.buy.TatesUrlActivity;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.ShareDialog;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;

/** The product page from a list item, a product id or a 快抢 item; buy with coupon; share. */
public class ProductDetailActivityTest extends AppTestBase {

    /**
     * The first goods of category 0, page 1, as the list screens receive them.
     */
    private static GoodsBean.DataBean listItem() throws IOException {
        return new Gson().fromJson(post("/api/goods/items", null, "current_page", "1", "cid", "0"), GoodsBean.class)
                .getData().get(0);
    }

    /**
     * Returns the data object of a server reply, from which callers read single fields.
     */
    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private ProductDetailActivity open(String key, Serializable value) {
        return start(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra(key, value));
    }

    private static String startedClass(ProductDetailActivity detail) {
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // started since the previous check.
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks and lets the click debounce (ButterKnife re-enables clicks in a posted runnable) end. */
    private static void click(View view) {
        view.performClick();
        // Idling runs the posted re-enable, so the next click on any view is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listItemShowsGoods_buyNeedsLoginThenOpensTheConvertedLink() throws Exception {
        GoodsBean.DataBean item = listItem();
        ProductDetailActivity detail = open("goods_info", new GoodsDetailBean(item));
        assertEquals(item.getItemshorttitle(), textOf(detail, R.id.tv_goods_title));
        assertEquals("¥" + item.getItemendprice(), textOf(detail, R.id.tv_end_price));
        assertEquals("¥" + item.getItemprice(), textOf(detail, R.id.tv_price));
        assertEquals("券" + item.getCouponmoney() + "元", textOf(detail, R.id.tv_coupon));
        // One pager page per comma-separated entry in taobao_image, so three entries give three
        // pages.
        assertEquals(item.getTaobao_image().split(",").length,
                ((ViewPager) detail.findViewById(R.id.vp_image)).getAdapter().getCount());
        int pictures = JsonParser.parseString(post("/api/goods/item_pic", null, "id", item.getItemid()))
                .getAsJsonObject().getAsJsonArray("data").size();
        RecyclerView rv = detail.findViewById(R.id.rv_image);
        // pictures > 0 stops the wait from passing on an empty list before the request has
        // answered.
        waitFor("detail pictures", () -> pictures > 0 && rv.getAdapter().getItemCount() == pictures);

        click(detail.findViewById(R.id.tv_buy));
        // With no token at all, buying opens the login screen at once.
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(detail));

        // An expired token gets the expiry reply: the token is cleared and login opens again.
        SPUtils.saveToken(context(), "expired");
        click(detail.findViewById(R.id.tv_buy));
        waitForToast("登录失效，请重新登录");
        assertTrue(TransferUtils.tokenEmpty(context()));
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(detail));

        login();
        // The link is requested beforehand with the same item id, so the page must load exactly
        // this URL.
        String url = data(post("/api/goods/tatesurl", SPUtils.getToken(context()), "itemid", item.getItemid()))
                .get("url").getAsString();
        click(detail.findViewById(R.id.tv_buy));
        // The link request is asynchronous, so the test waits for a started activity; peeking
        // leaves it in place for next() to take.
        waitFor("converted link page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        TatesUrlActivity tates = next(detail, TatesUrlActivity.class);
        assertEquals(item.getItemshorttitle(), textOf(tates, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) tates.findViewById(R.id.wv_tates)).getLastLoadedUrl());
    }

    @Test
    public void productIdLoadsTheGoods_unknownIdSaysSo_quickGrabItemShows() throws Exception {
        String id = listItem().getItemid();
        JsonObject goods = data(post("/api/goods/detail", null, "itemid", id));
        ProductDetailActivity detail = open("product_id", id);
        waitFor("goods title", () -> goods.get("itemshorttitle").getAsString()
                .equals(textOf(detail, R.id.tv_goods_title)));
        assertEquals("¥" + goods.get("itemendprice").getAsString(), textOf(detail, R.id.tv_end_price));

        // An id the server does not know gives the not-found toast.
        open("product_id", "1");
        waitForToast("商品不存在");

        // The first flash-sale item of slot 1, page 1; it is a different bean class but fills the
        // same title, price and coupon views.
        QuickGrabBean.DataBean grab = new Gson().fromJson(post("/fastbuy/apikey/k?hour_type=1&min_id=1", null),
                QuickGrabBean.class).getData().get(0);
        ProductDetailActivity quick = open("goods_info", grab);
        assertEquals(grab.getItemshorttitle(), textOf(quick, R.id.tv_goods_title));
        assertEquals("¥" + grab.getItemendprice(), textOf(quick, R.id.tv_end_price));
        assertEquals("券" + grab.getCouponmoney() + "元", textOf(quick, R.id.tv_coupon));
    }

    @Test
    public void shareSendsTheServersCopyWithTheTaoCodeOnEveryPlatform() throws Exception {
        GoodsBean.DataBean item = listItem();
        // The code is fetched first and passed to share_ad along with the item's fields, so the
        // expected text is the server's copy containing that code.
        String tkl = data(post("/api/taobao/tkl", null, "text", item.getItemid())).get("tkl").getAsString();
        String text = data(post("/api/goods/share_ad", null, "itemid", item.getItemid(), "itemshorttitle",
                item.getItemshorttitle(), "itemsale", item.getItemsale(), "itemprice", item.getItemprice(),
                "itemendprice", item.getItemendprice(), "couponmoney", item.getCouponmoney(), "tkl", tkl))
                .get("text").getAsString();
        assertTrue(text.contains(tkl));
        ProductDetailActivity detail = open("goods_info", new GoodsDetailBean(item));
        click(detail.findViewById(R.id.tv_share));
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_qqzone}) {
            // The dialog closes after every platform click, so it is shown again and the looper
            // idled before each one.
            dialog.show();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // attached again
            click(dialog.findViewById(id));
            assertFalse(dialog.isShowing());
            // Each platform gets its own send intent, all carrying the same text.
            Intent send = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aVideoPageKeepsItsOwnPlayerWhileAnotherComesAndGoes() throws Exception {
        GoodsDetailBean goods = new GoodsDetailBean(listItem());
        // With a video URL set, the page's first fragment is a FragmentVideo.
        goods.setVideoUrl("310000101");
        Intent intent = new Intent(context(), ProductDetailActivity.class).putExtra("goods_info", goods);
        ActivityController<ProductDetailActivity> first = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        FragmentVideo video = (FragmentVideo) first.get().getSupportFragmentManager().getFragments().get(0);
        // Starts playback; the first page then goes to the background while a second page for the
        // same goods is created and destroyed.
        video.playerView.getPlayView().performClick();
        first.pause().stop();
        // Destroying the second page must leave the first page's player playing, which is checked
        // once the first page resumes.
        Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().pause().stop().destroy();
        first.restart().resume();   // back on the first page: its video plays on
        assertEquals(ShadowVideoView.START, shadowOf(video.playerView.getVideoView()).getCurrentVideoState());
    }
}
