package com.wy.kuaikantoutiao.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.ExpertBean;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.ui.FreePostFragment;
import com.wy.kuaikantoutiao.ui.ListTestBase;
import com.wy.kuaikantoutiao.weight.TalentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The 发现 tab: 达人说 and its article, 好货专场, 精选单品, 精编文案. */
public class FindFragmentTest extends ListTestBase {

    /**
     * Put after a feed endpoint name and before its path parameters, as in "/subject_hot" + FEED +
     * "/min_id/1".
     */
    private static final String FEED = "/apikey/YOUR_API_KEY";
    /**
     * Set by page() or directly by a test; assertOpensProduct and getNextStartedActivity read from
     * it.
     */
    private MainActivity mMain;

    /** Opens the 发现 tab from the bottom bar, then its page at this index. */
    private <T extends Fragment> T page(int index, Class<T> cls) {
        // A new MainActivity is started on every call, so each test gets its own tab state.
        mMain = start(MainActivity.class);
        waitFor("home data", () -> Constant.NetSuccess);
        click(mMain.findViewById(R.id.tv_book));
        waitFor("find tab", () -> fragment(mMain.getSupportFragmentManager(), FindFragment.class) != null);
        FindFragment find = fragment(mMain.getSupportFragmentManager(), FindFragment.class);
        ((TabLayout) find.getView().findViewById(R.id.tab_category)).getTabAt(index).select();
        // Waits for both the fragment and its view, because every caller calls getView on the
        // result straight away.
        waitFor("page " + index, () -> fragment(find.getChildFragmentManager(), cls) != null
                && fragment(find.getChildFragmentManager(), cls).getView() != null);
        return fragment(find.getChildFragmentManager(), cls);
    }

    /**
     * Parses the whole reply to a tokenless POST with no parameters; used where the needed array
     * is not the top-level "data" or where "data" is an object.
     */
    private static JsonObject object(String path) throws Exception {
        return new com.google.gson.JsonParser().parse(post(path, null)).getAsJsonObject();
    }

    /**
     * With a null key, out is taken from every element; otherwise only from elements whose key
     * equals value. For example, where(clicks, "talentcat", "2", "name") gives the names of the
     * category-2 talents in reply order. Each element must have the key, or get(key) is null.
     */
    private static List<String> where(JsonArray array, String key, String value, String out) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (key == null || e.getAsJsonObject().get(key).getAsString().equals(value)) {
                list.add(e.getAsJsonObject().get(out).getAsString());
            }
        }
        return list;
    }

    @Test
    public void expertSayFiltersByCategoryAndTheArticleFillsTheTemplateAndOpensItsLinks() throws Exception {
        login();
        View expert = page(0, ExpertSayFragment.class).getView();
        RecyclerView shop = expert.findViewById(R.id.rv_shop);
        // "clickdata" fills the talent list, "topdata" the header pager and "newdata" the works
        // list.
        JsonObject info = object("/talent_info" + FEED).getAsJsonObject("data");
        JsonArray clicks = info.getAsJsonArray("clickdata");
        // Polled, because the list fills after its request; tab 0 is expected to show every
        // clickdata entry.
        waitFor("talents", () -> rows(shop, R.id.tv_name).equals(where(clicks, null, null, "name")));
        assertEquals(info.getAsJsonArray("topdata").size(),
                ((ViewPager) expert.findViewById(R.id.vp_header)).getAdapter().getCount());
        assertEquals(where(info.getAsJsonArray("newdata"), null, null, "name"),
                rows(expert.findViewById(R.id.rv_works), R.id.tv_shorttitle));

        TabLayout tabs = expert.findViewById(R.id.tab_shop);
        // Tab 0 plus the ten category tabs checked in the loop.
        assertEquals(11, tabs.getTabCount());
        for (int i = 1; i < 11; i++) {   // each row is labelled with the category of its tab
            tabs.getTabAt(i).select();
            // For example, a tab reading X expects every row's describe text to start with "X/".
            String label = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_talent_tab_name))
                    .getText() + "/";
            for (String describe : rows(shop, R.id.tv_describe)) assertTrue(describe, describe.startsWith(label));
        }
        tabs.getTabAt(2).select();
        // For this tab, the rows must equal exactly the clickdata entries with talentcat "2", in
        // order.
        assertEquals(where(clicks, "talentcat", "2", "name"), rows(shop, R.id.tv_name));
        click(row(shop, 0));
        // The article screen's extras must carry the id and talent_id of the first category-2
        // entry, the row that was tapped.
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        String id = where(clicks, "talentcat", "2", "id").get(0);
        String talent = where(clicks, "talentcat", "2", "talent_id").get(0);
        assertEquals(id, intent.getStringExtra("article_id"));
        assertEquals(talent, intent.getStringExtra("talent_id"));

        // the template loads off screen and the page hands its HTML back through HTMLOUT
        TalentArticleActivity article = start(TalentArticleActivity.class, intent);
        // The private off-screen template view, read by reflection; it is a different view from
        // web_article, which shows the result.
        WebView template = (WebView) field(article, "mWebView");
        String asset = "file:///android_asset/abc.html";
        assertEquals(asset, shadowOf(template).getLastLoadedUrl());
        // Robolectric's shadow does not run pages, so the finish callback is called by hand; the
        // activity is expected to answer with a javascript: URL calling HTMLOUT.processHTML.
        shadowOf(template).getWebViewClient().onPageFinished(template, asset);
        assertTrue(shadowOf(template).getLastLoadedUrl().startsWith("javascript:HTMLOUT.processHTML("));
        Object htmlOut = shadowOf(template).getJavascriptInterface("HTMLOUT");
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        // The asset's own text is handed back as the HTML the template page would have returned.
        try (InputStream in = context().getAssets().open("abc.html")) {
            processHtml.invoke(htmlOut, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        WebView web = article.findViewById(R.id.web_article);
        // The filled article arrives through loadDataWithBaseURL, possibly after a request, so it
        // is polled.
        waitFor("article page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        JsonArray mine = object("/man_articles" + FEED + "/talent_id/" + talent).getAsJsonArray("data");
        assertEquals(where(mine, "id", id, "shorttitle").get(0), textOf(article, R.id.tv_title));
        assertTrue(html.contains(where(mine, "id", id, "name").get(0)));
        // No "{{" left means every placeholder in the template was replaced.
        assertFalse(html.contains("{{"));

        WebViewClient links = shadowOf(web).getWebViewClient();
        // The app's zpm links are fed straight to the client; talentListArticle must be consumed
        // and show a TalentDialog listing this talent's articles, retried until the dialog is up.
        waitFor("his articles", () -> links.shouldOverrideUrlLoading(web, "zpm://talentListArticle")
                && ShadowDialog.getLatestDialog() instanceof TalentDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(where(mine, null, null, "name"), rows(dialog.findViewById(R.id.rv_article), R.id.tv_name));
        dialog.dismiss();

        JsonArray items = object("/talent_article" + FEED + "/id/" + id).getAsJsonObject("data").getAsJsonArray("items");
        assertTrue(links.shouldOverrideUrlLoading(web, "zpm://talentListGoods"));
        // A new dialog, not the one just dismissed.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(where(items, null, null, "itemshorttitle"),
                rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_article), R.id.tv_goods_name));
        ShadowDialog.getLatestDialog().dismiss();

        // Takes the first talentItemClick link in the filled HTML, up to the next quote; it is
        // expected to open items[0].
        Matcher link = Pattern.compile("zpm://talentItemClick\\?[^\"]+").matcher(html);
        assertTrue(link.find());
        assertTrue(links.shouldOverrideUrlLoading(web, link.group()));
        JsonObject item = items.get(0).getAsJsonObject();
        GoodsDetailBean goods = (GoodsDetailBean) shadowOf(article).getNextStartedActivity()
                .getSerializableExtra("goods_info");
        assertEquals(item.get("itemid").getAsString(), goods.getGoodsId());
        assertEquals(item.get("itemshorttitle").getAsString(), goods.getGoodsTitle());
    }

    @Test
    public void goodProductsPageByMinIdAndTilesWithoutProductStayShut() throws Exception {
        login();
        GoodProductFragment good = page(1, GoodProductFragment.class);
        RecyclerView rv = good.getView().findViewById(R.id.rv_content);
        List<String> copies = new ArrayList<>();
        // The list shows copy_text with each &lt;br&gt; turned into a newline, so "a&lt;br&gt;b"
        // is expected as "a\nb".
        for (String text : where(data("/subject_hot" + FEED + "/min_id/1"), null, null, "copy_text")) {
            copies.add(text.replaceAll("&lt;br&gt;", "\n"));
        }
        waitFor("page 1", () -> rows(rv, R.id.tv_content).equals(copies));
        // Read before loading more, so the count after load-more can be checked as page 1 plus
        // page 2.
        int second = data("/subject_hot" + FEED + "/min_id/2").size();
        failedLoadMoreAsksForThePageAgain(good.getView().findViewById(R.id.refresh_content), rv);
        assertEquals(copies.size() + second, rv.getAdapter().getItemCount());
        // A further pull past the last page must show the end toast and add no rows.
        pull(good.getView().findViewById(R.id.refresh_content), false);
        waitForToast("亲~到底啦！");
        assertEquals(copies.size() + second, rows(rv, R.id.tv_content).size());

        // a tile whose product_id is "0" opens nothing, in the list and in the detail grid
        @SuppressWarnings("unchecked")
        GoodProductBean.DataBean subject = ((List<GoodProductBean.DataBean>) field(good, "mDataList")).get(0);
        // The first tile of the first subject in the fragment's mDataList gets product_id "0", and
        // its tap is expected to start nothing.
        Field productId = GoodProductBean.DataBean.ItemDataBean.class.getDeclaredField("product_id");
        productId.setAccessible(true);
        productId.set(subject.getItem_data().get(0), "0");
        RecyclerView tiles = row(rv, 0).findViewById(R.id.rv_product);
        click(row(tiles, 0).findViewById(R.id.iv_goods));
        assertNull(shadowOf(mMain).getNextStartedActivity());
        // The second tile keeps its product, so it must open the product page for its itemid.
        String open = subject.getItem_data().get(1).getItemid();
        assertOpensProduct(mMain, row(tiles, 1).findViewById(R.id.iv_goods), open);

        // The detail grid lists the subject's items from index 1 on, leaving out the "0" tile, so
        // grid row 0 is the same product as tile 1.
        click(row(rv, 0).findViewById(R.id.tv_detail));
        GoodProductDetailActivity detail = next(mMain, GoodProductDetailActivity.class);
        assertEquals(subject.getName(), textOf(detail, R.id.tv_title));
        RecyclerView grid = detail.findViewById(R.id.rv_content);
        List<String> shown = new ArrayList<>();
        for (GoodProductBean.DataBean.ItemDataBean item : subject.getItem_data().subList(1, subject.getItem_data().size())) {
            shown.add(item.getItemshorttitle());
        }
        assertEquals(shown, rows(grid, R.id.tv_title));
        assertOpensProduct(detail, row(grid, 0), open);
        // Runs last because a failed refresh must leave the list empty.
        failedRefreshLeavesNoOldRows(good.getView().findViewById(R.id.refresh_content), rv);
    }

    @Test
    public void choicenessPictureOpensTheViewerAndBuyOpensTheProduct() throws Exception {
        login();
        View choice = page(2, ChoicenessProductFragment.class).getView();
        RecyclerView rv = choice.findViewById(R.id.rv_content);
        JsonArray picks = data("/selected_item" + FEED + "/min_id/1");
        waitFor("picks", () -> rows(rv, R.id.tv_title).equals(where(picks, null, null, "title")));

        ViewGroup pictures = row(rv, 1).findViewById(R.id.pic_list);
        // Picture index 1 is shown by the viewer as "2 / count", one-based, where count is the
        // number of itempic entries of that pick.
        click(pictures.getChildAt(1));
        int count = picks.get(1).getAsJsonObject().getAsJsonArray("itempic").size();
        // The viewer is searched through the whole window, not just the list page.
        View decor = mMain.getWindow().getDecorView();
        waitFor("picture viewer", () -> texts(decor).contains("2 / " + count));

        assertOpensProduct(mMain, row(rv, 0).findViewById(R.id.tv_buy),
                picks.get(0).getAsJsonObject().get("itemid").getAsString());
        failedLoadMoreAsksForThePageAgain(choice.findViewById(R.id.refresh_content), rv);
        failedRefreshLeavesNoOldRows(choice.findViewById(R.id.refresh_content), rv);
    }

    @Test
    public void expertSayShowsAMessageForAnEmptyOrBrokenReply() throws Exception {
        // A one-slot holder, so the handler serves whatever reply the current round has set.
        String[] body = new String[1];
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {   // the talent feed answers body; every other request fails
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            boolean talent = exchange.getRequestURI().getPath().startsWith("/talent_info");
            // The talent feed gets 200 with the body, or with no body when the body is empty (-1);
            // every other path gets 500 with no body.
            exchange.sendResponseHeaders(talent ? 200 : 500, talent && bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(talent ? bytes : new byte[0]);
            exchange.close();
        });
        broken.start();
        String online = System.getProperty("shop.server");
        try {
            for (String reply : new String[]{"", "<html>"}) {
                body[0] = reply;
                // The expected toast is Gson's own message when parsing the reply into ExpertBean
                // throws; when Gson returns without throwing, as it does for an empty string, the
                // expected toast is "没有数据".
                String message = "没有数据";
                try {
                    new Gson().fromJson(reply, ExpertBean.class);
                } catch (JsonParseException e) {
                    message = e.getMessage();
                }
                mMain = start(MainActivity.class);
                waitFor("home data", () -> Constant.NetSuccess);
                // Switched only after the home data has arrived from the real server, so only the
                // 发现 tab's requests reach the broken server.
                System.setProperty("shop.server", "127.0.0.1:" + broken.getAddress().getPort());
                click(mMain.findViewById(R.id.tv_book));
                String shown = message;
                waitFor(shown, () -> ShadowToast.showedToast(shown));
                // Restored after each round so that the next MainActivity loads its home data from
                // the real server; the finally block covers failures.
                System.setProperty("shop.server", online);
            }
        } finally {
            System.setProperty("shop.server", online);
            broken.stop(0);
        }
    }

    @Test
    public void freePostListsCopyAndOpensTheProduct() throws Exception {
        View free = page(3, FreePostFragment.class).getView();
        RecyclerView rv = free.findViewById(R.id.rv_content);
        JsonArray posts = data("/api/goods/excellent_articles", "current_page", "1");
        waitFor("posts", () -> rows(rv, R.id.tv_title).equals(where(posts, null, null, "itemshorttitle")));
        JsonObject first = posts.get(0).getAsJsonObject();
        // Unlike the good-products page, &lt;br&gt; is removed here, not turned into a newline.
        assertEquals(first.get("copy_text").getAsString().replace("&lt;br&gt;", ""),
                rows(rv, R.id.tv_copy_text).get(0));
        // mMain was set by page(3, ...) above.
        assertOpensProduct(mMain, row(rv, 0), first.get("itemid").getAsString());
        failedLoadMoreAsksForThePageAgain(free.findViewById(R.id.refresh_content), rv);
        failedRefreshLeavesNoOldRows(free.findViewById(R.id.refresh_content), rv);
    }
}
