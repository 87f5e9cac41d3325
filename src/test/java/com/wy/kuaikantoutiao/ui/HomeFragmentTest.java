/*
 * Starts MainActivity and checks the HomeFragment view: its category pager, the tab strip and the
 * tag panel must stay in step, and each page must load its category. The "all" list on page 0
 * holds one adapter position ahead of the goods, so goods sit at adapter positions shifted by one.
 * That list must append page 2 on a pull-up and, as rows are recycled while scrolling, each row
 * must show its own goods' title and label. Failed load-more and failed refresh behaviour is
 * checked by helpers run on the same list.
 */
package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Home categories, the "全部" list and its rows. */
public class HomeFragmentTest extends BrowseTestBase {

    private View mHome;

    /**
     * Keeps the home fragment's view in mHome so a test can reach its tab and tag views, and
     * returns the pager.
     */
    private ViewPager home() {
        MainActivity main = start(MainActivity.class);
        mHome = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView();
        return mHome.findViewById(R.id.vp_home_content);
    }

    @Test
    public void categoryTagAndTabStayInStepAndLoadThatCategory() throws Exception {
        ViewPager vp = home();
        TabLayout tabs = mHome.findViewById(R.id.tl_home_tag);
        TagFlowLayout tags = mHome.findViewById(R.id.tfl_home_tag);

        // The more icon toggles the tag panel: this first click shows it and the second click
        // hides it again.
        mHome.findViewById(R.id.iv_home_more).performClick();
        assertEquals(View.VISIBLE, tags.getVisibility());
        // Tapping tag 3 must move both the pager and the tab strip to position 3.
        tags.getChildAt(3).performClick();
        assertEquals(3, vp.getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("内衣", tabs.getTabAt(3).getText().toString());
        RecyclerView rv = page(vp, 3).getView().findViewById(R.id.rv_content);
        waitForRows(rv, R.id.tv_title, serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "3"));

        // The sync also runs the other way: selecting tab 5 checks tag 5 and unchecks tag 3.
        tabs.getTabAt(5).select();
        assertEquals(5, vp.getCurrentItem());
        assertTrue(((TagView) tags.getChildAt(5)).isChecked());
        assertFalse(((TagView) tags.getChildAt(3)).isChecked());
        rv = page(vp, 5).getView().findViewById(R.id.rv_content);
        waitForRows(rv, R.id.tv_title, serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "5"));

        mHome.findViewById(R.id.iv_home_more).performClick();
        assertEquals(View.GONE, tags.getVisibility());
    }

    @Test
    public void allListAsksForAFailedPageAgainAndAFailedRefreshLeavesNoOldRows() throws Exception {
        // More than one item means goods have arrived, since one adapter position is not a goods
        // row.
        View all = page(home(), 0).getView();
        RecyclerView rv = all.findViewById(R.id.rv_content);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() > 1);
        // Both checks run on the same list, the load-more case first.
        failedLoadMoreAsksForThePageAgain(all.findViewById(R.id.refresh_content), rv);
        failedRefreshLeavesNoOldRows(all.findViewById(R.id.refresh_content), rv);
    }

    @Test
    public void allListLoadsNextPageAndRecycledRowsShowOnlyTheirOwnLabel() throws Exception {
        View all = page(home(), 0).getView();
        RecyclerView rv = all.findViewById(R.id.rv_content);
        List<JsonObject> items = new ArrayList<>(serverItems("/api/goods/items", "current_page", "1", "cid", "0"));
        // For example, 20 goods on page 1 give an adapter count of 21.
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 1 + items.size());

        pull(all.findViewById(R.id.refresh_content), true);
        items.addAll(serverItems("/api/goods/items", "current_page", "2", "cid", "0"));
        waitFor("page 2 appended", () -> rv.getAdapter().getItemCount() == 1 + items.size());

        // Scroll through from the top; rows are recycled on the way and each must show its own item.
        rv.scrollToPosition(0);
        // The walk starts only once the first bound child is adapter position 0.
        waitFor("top", () -> rv.getChildAdapterPosition(rv.getChildAt(0)) == 0);
        int unflagged = 0;
        while (true) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                // Subtracting one maps an adapter position to an index in items; the leading
                // non-goods position gives -1 and is skipped.
                int pos = rv.getChildAdapterPosition(row) - 1;
                if (pos < 0) {
                    continue;
                }
                JsonObject item = items.get(pos);
                // Flags are checked in order, so an item with both isquality and is_brand set
                // expects 优选, and one with none set expects an empty label.
                String label = flag(item, "is_explosion") ? "爆款" : flag(item, "isquality") ? "优选"
                        : flag(item, "is_brand") ? "大牌" : "";
                assertEquals(item.get("itemshorttitle").getAsString(), text(row, R.id.tv_title));
                // The title is the assertion message, so a failure names the row.
                assertEquals(item.get("itemshorttitle").getAsString(), label, text(row, R.id.tv_type));
                // Rows seen in more than one pass count again; the check after the loop only needs
                // one unlabelled row, so a recycled row has to clear a label it showed before.
                unflagged += label.isEmpty() ? 1 : 0;
            }
            // The walk stops when the list can no longer scroll down; steps of 200 pixels let rows
            // overlap between passes, so none is skipped.
            if (!rv.canScrollVertically(1)) {
                break;
            }
            rv.scrollBy(0, 200);
        }
        assertTrue(unflagged > 0);
    }

    /**
     * Any nonzero value counts as set.
     */
    private static boolean flag(JsonObject item, String key) {
        return item.get(key).getAsInt() != 0;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
