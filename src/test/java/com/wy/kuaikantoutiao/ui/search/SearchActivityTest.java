/*
 * Tests the two search screens against the test server that ListTestBase provides. The private
 * helpers ask that server for the same pages the app requests, so each expected list comes from
 * the server and not from fixed strings. Local search is driven through the LocalSearchFragment of
 * SearchActivity. SearchActivity only starts SearchResultActivity, and the searched() helper
 * checks and consumes that start. The whole-network search runs from AllSearchFragment into
 * TaobaoSearchActivity, where its sort bar and filter drawer map onto the sort, free_ship,
 * is_tmall, is_overseas, need_prepay and price parameters of /api/taobao/search.
 */
package com.wy.kuaikantoutiao.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.ListTestBase;
import com.wy.kuaikantoutiao.utils.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 好券搜索 (history, hot keywords, results with sort menus) and 全网搜索 with its filter drawer. */
public class SearchActivityTest extends ListTestBase {

    /**
     * Expected result titles for a local search: the itemshorttitle of each entry on page 1 that
     * the server returns for this keyword and sort code, in server order.
     */
    private static List<String> goods(String keyword, int sort) throws Exception {
        return strings(data("/api/goods/search", "keyword", keyword, "current_page", "1", "sort", "" + sort),
                "itemshorttitle");
    }

    /** What the server finds for q with these filters (the others at the app's defaults). */
    private static JsonArray taobao(String q, String... filters) throws Exception {
        // Keys and values alternate in one list, so the value of a key always sits right after it.
        // Every filter starts at "0", which the tests treat as the app's default.
        List<String> params = new ArrayList<>(Arrays.asList("q", q, "current_page", "1", "sort", "0", "free_ship", "0",
                "end_price", "0", "start_price", "0", "is_tmall", "0", "is_overseas", "0", "need_prepay", "0"));
        // Filters come in name/value pairs, and each name must be one of the keys listed above.
        // For example, taobao("家电", "sort", "2") finds "sort" and replaces the "0" after it with
        // "2".
        for (int i = 0; i < filters.length; i += 2) {
            params.set(params.indexOf(filters[i]) + 1, filters[i + 1]);
        }
        // The list is flattened back into the varargs form that data() takes.
        return data("/api/taobao/search", params.toArray(new String[0]));
    }

    private static List<String> titles(String q, String... filters) throws Exception {
        return strings(taobao(q, filters), "title");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each search can be checked only
     * once. The keyword comes back so the caller can compare it with what was typed or tapped.
     */
    private static String searched(SearchActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("is_search", intent.getStringExtra("goods_list"));
        return intent.getStringExtra("goods_name");
    }

    /**
     * The extras that a local search puts on its intent, so a test can open SearchResultActivity
     * directly without going through the search box.
     */
    private static Intent result(String keyword) {
        return new Intent().putExtra("goods_list", "is_search").putExtra("goods_name", keyword);
    }

    @Test
    public void localSearchKeepsHistoryNewestFirstAndOpensMatchingGoods() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        View local = fragment(search.getSupportFragmentManager(), LocalSearchFragment.class).getView();
        RecyclerView hot = local.findViewById(R.id.rv_hot_search);
        RecyclerView history = local.findViewById(R.id.rv_search_history);
        EditText input = local.findViewById(R.id.et_search);
        List<String> hotkeys = strings(data("/api/goods/hotkey"), null);
        // The hot keyword rows must show the server's hotkey list in the same order.
        waitFor("hot keywords", () -> rows(hot, R.id.tv_hot).equals(hotkeys));

        // Searching with an empty box only shows a toast and starts no screen.
        click(local.findViewById(R.id.tv_search));
        assertEquals("搜索词不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // "T恤" is searched twice, so the history should keep one entry for it and move it back to
        // the front.
        for (String key : new String[]{"T恤", "面膜", "T恤"}) {
            input.setText(key);
            click(local.findViewById(R.id.tv_search));
            assertEquals(key, searched(search));
        }
        // After T恤, 面膜, T恤 the history reads T恤, 面膜: newest first, with no duplicate.
        assertEquals(Arrays.asList("T恤", "面膜"), rows(history, R.id.tv_history).subList(0, 2));
        click(row(hot, 0));
        assertEquals(hotkeys.get(0), searched(search));
        // Tapping a hot keyword searches it and adds it to the front of the history too.
        assertEquals(Arrays.asList(hotkeys.get(0), "T恤", "面膜"), rows(history, R.id.tv_history).subList(0, 3));
        // History row 1 is "T恤". The result screen then loads it with sort code 1, which is also
        // the order it opens in.
        click(row(history, 1));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.rv_content);
        List<String> found = goods("T恤", 1);
        waitFor("matching goods", () -> rows(rv, R.id.tv_title).equals(found));
        assertEquals("T恤", textOf(result, R.id.tv_title));
        assertEquals(View.GONE, result.findViewById(R.id.no_goods).getVisibility());
        // The first row must open the product whose itemid comes first in the same server page.
        assertOpensProduct(result, row(rv, 0), data("/api/goods/search", "keyword", "T恤", "current_page", "1",
                "sort", "1").get(0).getAsJsonObject().get("itemid").getAsString());

        // The delete button empties both the shown list and the stored history in DBHelper.
        click(local.findViewById(R.id.iv_delete));
        assertEquals(Collections.emptyList(), rows(history, R.id.tv_history));
        assertTrue(DBHelper.getHistory().isEmpty());
    }

    @Test
    public void sortMenusReorderAndAnEmptyRefreshLeavesNoOldRows() throws Exception {
        // Starts on the result screen directly, with the extras a search for T恤 would carry.
        SearchResultActivity result = start(SearchResultActivity.class, result("T恤"));
        RecyclerView rv = result.findViewById(R.id.rv_content);
        List<String> first = goods("T恤", 1);
        waitFor("sort 1", () -> rows(rv, R.id.tv_title).equals(first));
        // menus 2, 3, then menu 4 twice (price high to low, then low to high), back to menu 1
        int[][] taps = {{R.id.tv_menu_2, 2}, {R.id.tv_menu_3, 3}, {R.id.fl_menu_4, 4}, {R.id.fl_menu_4, 5},
                {R.id.tv_menu_1, 1}};
        // tap[0] is the view to click and tap[1] is the sort code whose server page the list must
        // then match. Tapping menu 4 twice goes from code 4 to code 5.
        for (int[] tap : taps) {
            click(result.findViewById(tap[0]));
            List<String> sorted = goods("T恤", tap[1]);
            waitFor("sort " + tap[1], () -> rows(rv, R.id.tv_title).equals(sorted));
        }
        // Going back to menu 1 selects it and clears the selection from the price menu.
        assertTrue(result.findViewById(R.id.tv_menu_1).isSelected());
        assertFalse(result.findViewById(R.id.tv_menu_4).isSelected());

        // menu 3 is labelled by the order it gives: the largest coupon first
        assertEquals("券额", ((TextView) result.findViewById(R.id.tv_menu_3)).getText().toString());
        click(result.findViewById(R.id.tv_menu_3));
        List<String> byCoupon = goods("T恤", 3);
        waitFor("sort 3", () -> rows(rv, R.id.tv_title).equals(byCoupon));
        List<String> coupons = rows(rv, R.id.tv_discount);
        // Each discount label such as "券30元" loses its 券 and 元, leaving 30. Each value must then
        // be no smaller than the one after it.
        for (int i = 1; i < coupons.size(); i++) {
            assertTrue(coupons.toString(), Double.parseDouble(coupons.get(i - 1).replaceAll("[券元]", ""))
                    >= Double.parseDouble(coupons.get(i).replaceAll("[券元]", "")));
        }

        // the goods are gone from the server: a refresh comes back empty; the frames that follow
        // draw the list as the screen shows it (no layout forced here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Rows must be laid out before the refresh, so that an empty row list afterwards shows the
        // old rows were removed.
        assertTrue(rv.getChildCount() > 0);
        // The test server's goods map is reached by reflection. A copy is kept so the goods can be
        // restored in the finally block, and later tests still find them.
        Map<?, ?> catalogue = (Map<?, ?>) field(sServer, "mGoods");
        Map<Object, Object> saved = new LinkedHashMap<>(catalogue);
        catalogue.clear();
        try {
            // Pull to refresh while the catalogue is empty, so the page comes back with no goods.
            pull(result.findViewById(R.id.refresh_content), true);
            waitFor("no goods", () -> result.findViewById(R.id.no_goods).getVisibility() == View.VISIBLE);
        } finally {
            ((Map<Object, Object>) catalogue).putAll(saved);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the following frames have drawn, no child views of the old rows may be left in the
        // list.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void failedPagesOfBothSearchesAreAskedForAgainAndFailedRefreshesLeaveNoOldRows() throws Exception {
        SearchResultActivity result = start(SearchResultActivity.class, result("限时特惠"));
        TaobaoSearchActivity tb = start(TaobaoSearchActivity.class,
                new Intent(context(), TaobaoSearchActivity.class).putExtra("q", "限时特惠"));
        // Both screens use the same rv_content and refresh_content ids, so the same two checks run
        // on each.
        for (Activity screen : new Activity[]{result, tb}) {
            RecyclerView rv = screen.findViewById(R.id.rv_content);
            // A first page holds 10 items. The paging checks need a full page to start from.
            waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
            failedLoadMoreAsksForThePageAgain(screen.findViewById(R.id.refresh_content), rv);
            failedRefreshLeavesNoOldRows(screen.findViewById(R.id.refresh_content), rv);
        }
    }

    @Test
    public void wholeNetworkSearchShowsCouponPricesSortsAndFilters() throws Exception {
        login();
        SearchActivity search = start(SearchActivity.class);
        View all = fragment(search.getSupportFragmentManager(), AllSearchFragment.class).getView();
        // With an empty box the whole-network search starts nothing.
        click(all.findViewById(R.id.tv_search));
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) all.findViewById(R.id.et_search)).setText("家电");
        click(all.findViewById(R.id.tv_search));
        TaobaoSearchActivity tb = next(search, TaobaoSearchActivity.class);
        RecyclerView rv = tb.findViewById(R.id.rv_content);
        // With no filters given, every parameter stays at its default, which is the list the
        // screen should first show.
        List<String> everything = titles("家电");
        waitFor("results", () -> rows(rv, R.id.tv_title).equals(everything));
        // 吹风机 ¥99 with "满99元减30元": 69 after the coupon
        assertEquals("¥99", rows(rv, R.id.tv_old_price).get(0));
        assertEquals("69", rows(rv, R.id.tv_price).get(0));
        assertEquals("券30元", rows(rv, R.id.tv_discount).get(0));

        // Tapping frame_price twice moves from code 2 to code 3. tv_zh goes back to code 0.
        int[][] sorts = {{R.id.tv_sale, 1}, {R.id.frame_price, 2}, {R.id.frame_price, 3}, {R.id.tv_zh, 0}};
        for (int[] tap : sorts) {
            click(tb.findViewById(tap[0]));
            List<String> sorted = titles("家电", "sort", "" + tap[1]);
            waitFor("sort " + tap[1], () -> rows(rv, R.id.tv_title).equals(sorted));
        }

        // Each drawer option is paired with the server parameter it sets to "1".
        Object[][] filters = {{R.id.tv_qqg, "is_overseas"}, {R.id.tv_xfzbz, "need_prepay"}, {R.id.tv_tm, "is_tmall"},
                {R.id.tv_by, "free_ship"}};
        for (Object[] filter : filters) {
            // The drawer is opened and reset first, so only this one filter is on for the request.
            click(tb.findViewById(R.id.frame_shaixuan));
            click(tb.findViewById(R.id.tv_reset));
            click(tb.findViewById((Integer) filter[0]));
            click(tb.findViewById(R.id.tv_finish));
            List<String> filtered = titles("家电", (String) filter[1], "1");
            // Each filter must drop some goods. Otherwise the wait below would also pass if the
            // filter were ignored.
            assertTrue(filtered.size() < everything.size());
            waitFor((String) filter[1], () -> rows(rv, R.id.tv_title).equals(filtered));
        }

        // low and high price fields: 60..90
        click(tb.findViewById(R.id.tv_reset));
        ((EditText) tb.findViewById(R.id.et_d_price)).setText("60");
        ((EditText) tb.findViewById(R.id.et_g_price)).setText("90");
        click(tb.findViewById(R.id.tv_finish));
        // Only three goods fall between 60 and 90, checked by their original prices in the order
        // the server returns them.
        waitFor("60..90", () -> rows(rv, R.id.tv_old_price).equals(Arrays.asList("¥69", "¥89", "¥79")));

        // overseas goods at 100 or more: none, code 15
        click(tb.findViewById(R.id.tv_qqg));
        ((EditText) tb.findViewById(R.id.et_d_price)).setText("100");
        ((EditText) tb.findViewById(R.id.et_g_price)).setText("");
        click(tb.findViewById(R.id.tv_finish));
        // No goods match, so the empty-state view shows and the adapter holds no rows.
        waitFor("no data", () -> tb.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());

        // Reset clears the overseas option and the price fields, so finishing the drawer loads the
        // unfiltered list again.
        click(tb.findViewById(R.id.tv_reset));
        assertFalse(tb.findViewById(R.id.tv_qqg).isSelected());
        assertEquals("", ((TextView) tb.findViewById(R.id.et_d_price)).getText().toString());
        click(tb.findViewById(R.id.tv_finish));
        waitFor("all again", () -> rows(rv, R.id.tv_title).equals(everything));
        assertEquals(View.GONE, tb.findViewById(R.id.ll_no_data).getVisibility());
        // The first row opens the product whose num_iid comes first in the server's unfiltered
        // result.
        assertOpensProduct(tb, row(rv, 0), taobao("家电").get(0).getAsJsonObject().get("num_iid").getAsString());
    }
}
