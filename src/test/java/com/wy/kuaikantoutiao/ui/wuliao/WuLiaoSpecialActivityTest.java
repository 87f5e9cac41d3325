/*
 * Logs in, then opens each of the four special feeds from the home page header. It checks the
 * title and that the first page of rows matches the server's list for that feed's cat_id. Only the
 * first two feeds are tapped and put through the load-more and refresh failure checks. The cat 51
 * feed hands the row's link to the system as a VIEW intent, while the other opens the product
 * page.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;

import org.junit.Test;

import java.util.List;

/** The special feeds; 聚划算 opens the Taobao page, the others the product page. */
public class WuLiaoSpecialActivityTest extends BrowseTestBase {

    @Test
    public void feedsShowTheirCatAndTapOpensTaobaoForJuHuaSuanElseTheProduct() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        View header = page((ViewPager) fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content), 0).getView();
        int[] ids = {R.id.iv_jhs, R.id.iv_tth, R.id.iv_yhh, R.id.iv_clf};
        String[] titles = {"聚划算", "淘特惠", "有好货", "潮流范"};
        // The cats array lines up with ids and titles by index, which is why it is not in
        // ascending order.
        int[] cats = {51, 54, 52, 53};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            WuLiaoSpecialActivity special = next(main, WuLiaoSpecialActivity.class);
            assertEquals(titles[i], textOf(special, R.id.tv_title));
            RecyclerView rv = special.findViewById(R.id.rv_content);
            String cat = String.valueOf(cats[i]);
            List<String> shown = serverList("/api/taobao/wuliao", "title", "current_page", "1", "cat_id", cat);
            waitForRows(rv, R.id.tv_title, shown);
            // Feeds 2 and 3 stop after the row check.
            if (i > 1) {
                continue;
            }
            tapRow(rv, 1);
            if (cats[i] == 51) {
                Intent view = shadowOf(special).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                // The expected data is https: joined to the server's click_url for row 1, the
                // tapped row.
                assertEquals("https:" + serverList("/api/taobao/wuliao", "click_url", "current_page", "1",
                        "cat_id", cat).get(1), view.getDataString());
            } else {
                assertEquals(shown.get(1), textOf(next(special, ProductDetailActivity.class), R.id.tv_goods_title));
            }
            failedLoadMoreAsksForThePageAgain(special.findViewById(R.id.refresh_content), rv);
            failedRefreshLeavesNoOldRows(special.findViewById(R.id.refresh_content), rv);
        }
    }
}
