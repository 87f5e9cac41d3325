/*
 * Checks QuickGrabActivity: its fifteen time-slot tabs, the goods each slot loads from FEED,
 * paging and refresh of a slot's list, and which taps open ProductDetailActivity. slot() is the
 * shared step: it selects a tab and waits until the page shows the titles the server returns for
 * that slot, whose hour_type is the tab index plus one. The tests therefore compare against live
 * server data rather than fixed values. Opening a product takes both a token and a slot that is
 * already selling.
 */
package com.wy.kuaikantoutiao.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The flash-sale slots, their goods from the server, and when a tap may buy. */
public class QuickGrabActivityTest extends BrowseTestBase {

    /**
     * The feed path queried for every slot; hour_type picks the slot and min_id the page.
     */
    private static final String FEED = "/fastbuy/apikey/YOUR_API_KEY";

    /** Selects the slot tab and returns its page once the server's goods show. */
    private static View slot(QuickGrabActivity grab, int tab) throws Exception {
        ((TabLayout) grab.findViewById(R.id.tab_grab)).getTabAt(tab).select();
        View page = page((ViewPager) grab.findViewById(R.id.vp_grab), tab).getView();
        // The first title is expected in the page's first tv_qg_title and the rest as rows of
        // rv_quick; tab 0 asks for hour_type 1, min_id 1.
        List<String> titles = serverList(FEED, "itemshorttitle", "hour_type", String.valueOf(tab + 1), "min_id", "1");
        waitFor("slot " + tab, () -> titles.get(0).equals(textOf(page, R.id.tv_qg_title)));
        waitForRows(page.findViewById(R.id.rv_quick), R.id.tv_qg_title, titles.subList(1, titles.size()));
        return page;
    }

    /**
     * Reads a TextView under any view, such as a slot page, rather than an activity.
     */
    private static String textOf(View page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void slotsAreLabelledByDayAndHourAndPageThroughTheirGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        View header = page((ViewPager) fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content), 0).getView();
        header.findViewById(R.id.tv_five).performClick();
        QuickGrabActivity grab = next(main, QuickGrabActivity.class);

        TabLayout tabs = grab.findViewById(R.id.tab_grab);
        assertEquals(15, tabs.getTabCount());
        List<String> running = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            List<String> label = texts(tabs.getTabAt(i).getCustomView());
            // Five hours repeat over three days: tabs 0 to 4 are yesterday, 5 to 9 today, and 10
            // to 14 tomorrow, so tab 12 is 12 % 5 = 2, 15:00 tomorrow.
            assertEquals(new String[]{"0:00", "10:00", "15:00", "19:00", "20:00"}[i % 5], label.get(0));
            if (i < 5 || i >= 10) {
                assertEquals(i < 5 ? "昨日已开抢" : "明日将开抢", label.get(1));
            } else if (label.get(1).equals("正在快抢中")) {
                running.add(String.valueOf(i));
            }
        }
        assertEquals(1, running.size());
        assertEquals(running.get(0), String.valueOf(tabs.getSelectedTabPosition()));

        View page = slot(grab, 0);
        assertEquals("即将售空", textOf(page, R.id.tv_qg_status));
        RecyclerView rv = page.findViewById(R.id.rv_quick);
        int first = rv.getAdapter().getItemCount();
        // Page 2 of slot 0 is fetched first, so the row count expected after the pull is known.
        List<String> more = serverList(FEED, "itemshorttitle", "hour_type", "1", "min_id", "2");
        pull(page.findViewById(R.id.refresh_quick), true);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == first + more.size());
        // A second load-more finds nothing: the no-more toast shows and the count stays the same.
        pull(page.findViewById(R.id.refresh_quick), true);
        waitForToast("没有更多商品了！");
        assertEquals(first + more.size(), rv.getAdapter().getItemCount());
        failedRefreshLeavesNoOldRows(page.findViewById(R.id.refresh_quick), rv);
    }

    @Test
    public void tapOpensTheProductOnlyWithATokenWhileTheSlotSells() throws Exception {
        QuickGrabActivity grab = start(QuickGrabActivity.class);
        View selling = slot(grab, 0);
        // Without a token, a tap on the header does nothing: no activity starts and no toast
        // shows.
        selling.findViewById(R.id.rl_header).performClick();
        assertNull(shadowOf(grab).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        login();
        // Tab 12 is tomorrow's slot, so its goods are not on sale yet even for a logged-in user.
        View upcoming = slot(grab, 12);
        assertEquals("热门关注", textOf(upcoming, R.id.tv_qg_status));
        tapRow(upcoming.findViewById(R.id.rv_quick), 0);
        assertEquals("客官不要急，该商品还未开抢！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grab).getNextStartedActivity());

        slot(grab, 0).findViewById(R.id.rl_header).performClick();
        // Slot 0's header shows the first server item, so that item's title and price must reach
        // the detail screen.
        JsonObject item = serverItems(FEED, "hour_type", "1", "min_id", "1").get(0);
        ProductDetailActivity detail = next(grab, ProductDetailActivity.class);
        assertEquals(item.get("itemshorttitle").getAsString(), textOf(detail, R.id.tv_goods_title));
        assertEquals("¥" + item.get("itemendprice").getAsString(), textOf(detail, R.id.tv_end_price));
    }
}
