/*
 * Starts ColActivity directly with col 4 and checks its title and the first page's goods against
 * /api/goods/items for cid 0. It then checks that the tag menu, the tab bar and the view pager
 * stay in step. Tapping tag 2 selects tab 2 and loads page 2 with cid 2. Selecting tab 6 moves the
 * pager to 6 and checks tag 6. Last, it runs the shared failed load-more and failed refresh checks
 * on page 0.
 */
package com.wy.kuaikantoutiao.ui.col;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Test;

/** A column page (started directly: nothing in the app starts it). */
public class ColActivityTest extends BrowseTestBase {

    @Test
    public void columnPageShowsItsTitleAndColumnGoodsPerCategory() throws Exception {
        // The col value 4 here is also the col parameter in every server query below.
        ColActivity col = start(ColActivity.class, new Intent(context(), ColActivity.class).putExtra("col", 4));
        assertEquals("优选商品", textOf(col, R.id.tv_title));
        ViewPager vp = col.findViewById(R.id.vp_content);
        // Page 0 is the all-goods page, requested with cid 0.
        waitForRows(page(vp, 0).getView().findViewById(R.id.rv_content), R.id.tv_title,
                serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "0", "col", "4"));

        TagFlowLayout flow = col.findViewById(R.id.flow_menu);
        TabLayout tabs = col.findViewById(R.id.tab_category);
        col.findViewById(R.id.iv_more).performClick();
        assertEquals(View.VISIBLE, flow.getVisibility());
        // Tag index, tab position, pager page and cid all share the same number: tag 2 leads to
        // tab 2 and a page queried with cid 2.
        flow.getChildAt(2).performClick();
        assertEquals(2, tabs.getSelectedTabPosition());
        waitForRows(page(vp, 2).getView().findViewById(R.id.rv_content), R.id.tv_title,
                serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "2", "col", "4"));
        // The reverse direction: selecting a tab must move the pager and check the matching tag.
        tabs.getTabAt(6).select();
        assertEquals(6, vp.getCurrentItem());
        assertTrue(((TagView) flow.getChildAt(6)).isChecked());
        waitForRows(page(vp, 6).getView().findViewById(R.id.rv_content), R.id.tv_title,
                serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "6", "col", "4"));

        // Page 0 is used because its rows are already loaded; the refresh failure check runs last
        // because it empties the list.
        View all = page(vp, 0).getView();
        RecyclerView rv = all.findViewById(R.id.rv_content);
        failedLoadMoreAsksForThePageAgain(all.findViewById(R.id.refresh_content), rv);
        failedRefreshLeavesNoOldRows(all.findViewById(R.id.refresh_content), rv);
    }
}
