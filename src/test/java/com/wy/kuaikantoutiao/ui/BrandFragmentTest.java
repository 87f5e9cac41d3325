/*
 * Opens the brand tab once home data has loaded and checks its pager of category pages against the
 * server's column 2 goods lists. Page 0 must show page 1, append page 2 on a pull-up and reach its
 * last row. Selecting tab 4 must load category 4, and the search icon only shows a toast.
 */
package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The brand tab, column 2 goods per category. */
public class BrandFragmentTest extends BrowseTestBase {

    @Test
    public void brandTabShowsColumnTwoGoodsPerCategoryAndPages() throws Exception {
        // Reset before start, so the wait sees this activity's own load rather than a flag left by
        // an earlier test.
        Constant.NetSuccess = false;
        MainActivity main = start(MainActivity.class);
        waitFor("home data", () -> Constant.NetSuccess);
        main.findViewById(R.id.tv_brand).performClick();
        View root = fragment(main.getSupportFragmentManager(), BrandFragment.class).getView();
        assertEquals("品牌特卖", ((android.widget.TextView) root.findViewById(R.id.tv_title)).getText().toString());
        ViewPager vp = root.findViewById(R.id.vp_content);
        // The pager must expose exactly this many category pages.
        assertEquals(17, vp.getAdapter().getCount());

        View all = page(vp, 0).getView();
        RecyclerView rv = all.findViewById(R.id.rv_content);
        // Copied into a mutable list because page 2 is appended to it; waitForRows accepts any
        // shown prefix of it.
        List<String> goods = new ArrayList<>(serverList("/api/goods/items", "itemshorttitle",
                "current_page", "1", "cid", "0", "col", "2"));
        waitForRows(rv, R.id.tv_title, goods);
        goods.addAll(serverList("/api/goods/items", "itemshorttitle", "current_page", "2", "cid", "0", "col", "2"));
        // Pulling up loads more; this list has no extra row, so with n goods on page 1 and m on
        // page 2 the adapter must hold n + m.
        pull(all.findViewById(R.id.refresh_content), true);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == goods.size());
        rv.scrollToPosition(goods.size() - 1);
        // Only bound rows are read, so the last goods title appears once the scroll has bound its
        // row.
        waitFor("last row", () -> rowTexts(rv, R.id.tv_title).contains(goods.get(goods.size() - 1)));

        ((TabLayout) root.findViewById(R.id.tab_category)).getTabAt(4).select();
        // Selecting tab 4 moves the pager to page 4, whose list must start with category 4's first
        // page.
        waitForRows(page(vp, 4).getView().findViewById(R.id.rv_content), R.id.tv_title,
                serverList("/api/goods/items", "itemshorttitle", "current_page", "1", "cid", "4", "col", "2"));

        root.findViewById(R.id.iv_search).performClick();
        waitForToast("搜索");
    }
}
