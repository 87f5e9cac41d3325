/*
 * Opens each coupon channel from the home page header. It checks the title, the number of category
 * tabs, and that the first page's goods match what the server lists for the channel's first
 * cat_id. On the last channel it checks that the tag panel and the tab bar select the same pager
 * page. It also checks that tapping a row asks for a login without a token and opens the product
 * page with one. Rows are compared with serverList results rather than fixed titles.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Test;

import java.util.List;

/** The coupon channels, one goods page per cat_id, and the product page on tap. */
public class WuLiaoActivityTest extends BrowseTestBase {

    private static RecyclerView goodsOf(ViewPager vp, int position, int catId) throws Exception {
        // Waits until the row titles equal page 1 of what the server lists for this cat_id.
        RecyclerView rv = page(vp, position).getView().findViewById(R.id.rv_content);
        waitForRows(rv, R.id.tv_title, serverList("/api/taobao/wuliao", "title", "current_page", "1",
                "cat_id", String.valueOf(catId)));
        return rv;
    }

    @Test
    public void channelsShowTheirCategoriesAndOpenTheTappedProduct() throws Exception {
        MainActivity main = start(MainActivity.class);
        View header = page((ViewPager) fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content), 0).getView();
        // These four arrays line up by index: header button, page title, tab count and the cat_id
        // of the first tab.
        int[] ids = {R.id.iv_hqzb, R.id.iv_ppq, R.id.iv_myq};
        String[] titles = {"好券直播", "品牌券", "母婴券"};
        int[] tabCounts = {11, 11, 6};
        int[] firstCat = {1, 21, 41};
        WuLiaoActivity wuLiao = null;
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            // Each tap opens a channel on top of main; wuLiao ends up holding the third channel
            // for the checks after the loop.
            wuLiao = next(main, WuLiaoActivity.class);
            assertEquals(titles[i], textOf(wuLiao, R.id.tv_title));
            assertEquals(tabCounts[i], ((TabLayout) wuLiao.findViewById(R.id.tab_menu)).getTabCount());
            RecyclerView first = goodsOf(wuLiao.findViewById(R.id.vp_content), 0, firstCat[i]);
            if (i == 0) {   // 112 goods in cat 1
                View list = page(wuLiao.findViewById(R.id.vp_content), 0).getView();
                failedLoadMoreAsksForThePageAgain(list.findViewById(R.id.refresh_content), first);
                failedRefreshLeavesNoOldRows(list.findViewById(R.id.refresh_content), first);
            }
        }

        // 母婴券: the tag panel and the tabs pick the same page; each page loads its own cat_id.
        ViewPager vp = wuLiao.findViewById(R.id.vp_content);
        TabLayout tabs = wuLiao.findViewById(R.id.tab_menu);
        TagFlowLayout flow = wuLiao.findViewById(R.id.flow_menu);
        wuLiao.findViewById(R.id.iv_open_flow).performClick();
        assertEquals(View.VISIBLE, flow.getVisibility());
        // Tag 3 selects page 3, whose cat_id is 44, the first cat 41 plus the position.
        flow.getChildAt(3).performClick();
        assertEquals(3, vp.getCurrentItem());
        assertEquals("1-3岁", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        goodsOf(vp, 3, 44);
        // Selecting a tab checks the matching tag back, and page 5 loads cat 46.
        tabs.getTabAt(5).select();
        assertTrue(((TagView) flow.getChildAt(5)).isChecked());
        RecyclerView rv = goodsOf(vp, 5, 46);

        tapRow(rv, 2);   // without a token the tap asks to log in first
        next(wuLiao, LoginRegisterActivity.class);
        login();
        // With a token, the same row opens the product page, titled like the server's third row
        // for cat 46.
        tapRow(rv, 2);
        List<String> titlesOf46 = serverList("/api/taobao/wuliao", "title", "current_page", "1", "cat_id", "46");
        assertEquals(titlesOf46.get(2), textOf(next(wuLiao, ProductDetailActivity.class), R.id.tv_goods_title));
    }
}
