/*
 * Tests a home banner tap that leads to a subject's goods list. It finds the banner's pager on the
 * first page of the home ViewPager and matches its first title to the first /api/goods/subject
 * entry. It then follows the tap into SpecialActivity and a product detail. It also starts
 * SpecialActivity with an id the server doesn't know.
 */
package com.wy.kuaikantoutiao.ui.special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;

import org.junit.Test;

/** Home banner → the subject's goods. */
public class SpecialActivityTest extends BrowseTestBase {

    @Test
    public void bannerOpensTheSubjectWithItsGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.vp_home_content);
        ViewGroup banner = page(home, 0).getView().findViewById(R.id.banner_content);
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        JsonObject first = serverItems("/api/goods/subject").get(0);
        waitFor("banner", () -> pages.getAdapter() != null && pages.getChildCount() > 0);
        assertEquals(first.get("name").getAsString(), texts(banner).get(0));

        pages.getChildAt(0).performClick();
        // The intent is only peeked, not removed, so next() can still take it to build
        // SpecialActivity.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(first.get("name").getAsString(), intent.getStringExtra("special_title"));
        SpecialActivity special = next(main, SpecialActivity.class);
        assertEquals(first.get("name").getAsString(), textOf(special, R.id.tv_title));
        RecyclerView rv = special.findViewById(R.id.rv_content);
        // The subject's action field is passed as the subject_id when its goods are asked for.
        String id = first.get("action").getAsString();
        waitForRows(rv, R.id.tv_title, serverList("/api/goods/subject_goods", "itemshorttitle", "subject_id", id));

        // Tapping the second row must open that same goods item's detail page.
        tapRow(rv, 1);
        ProductDetailActivity detail = next(special, ProductDetailActivity.class);
        assertEquals(serverList("/api/goods/subject_goods", "itemshorttitle", "subject_id", id).get(1),
                textOf(detail, R.id.tv_goods_title));

        // A subject the server no longer has: its message, no goods.
        special = start(SpecialActivity.class, new Intent(context(), SpecialActivity.class)
                .putExtra("special_title", "x").putExtra("special_id", (java.io.Serializable) 999));
        waitForToast("专题不存在");
        // An unknown subject shows the server's message and leaves the list empty.
        assertEquals(0, ((RecyclerView) special.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }
}
