/*
 * Tests the category tab of MainActivity against the server's /api/goods/category tree. It starts
 * MainActivity, waits for its home data and switches to SuperFragment. It then checks that the
 * left vertical tab list has one tab per category and that the right list shows the section names
 * of the selected category, first for category 0 and then for category 2. Finally it taps the
 * second tile of category 2 and checks that the SearchResultActivity shows the tile's name as its
 * title and the goods that /api/goods/items returns for that tile.
 */
package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wy.kuaikantoutiao.BrowseTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.ui.search.SearchResultActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The category tree, and a tile's goods. */
public class SuperFragmentTest extends BrowseTestBase {

    @Test
    public void categoryTabShowsItsTilesAndATileOpensItsGoods() throws Exception {
        // Reset before the activity starts, so the wait below passes only once this activity's
        // home request has succeeded, not on a true value left over from an earlier test.
        Constant.NetSuccess = false;
        MainActivity main = start(MainActivity.class);
        waitFor("home data", () -> Constant.NetSuccess);
        main.findViewById(R.id.tv_super).performClick();
        View root = fragment(main.getSupportFragmentManager(), SuperFragment.class).getView();
        List<JsonObject> tree = serverItems("/api/goods/category");
        // The tab views sit inside the first child of vtl_super, so its child count is compared
        // with the number of categories.
        ViewGroup left = (ViewGroup) ((ViewGroup) root.findViewById(R.id.vtl_super)).getChildAt(0);
        waitFor("category tabs", () -> left.getChildCount() == tree.size());
        assertEquals(tree.get(0).get("main_name").getAsString(), texts(left.getChildAt(0)).get(0));
        RecyclerView right = root.findViewById(R.id.rv_super);
        // Category 0 is selected by default; its right-hand rows are the next_name of each entry
        // in its content array.
        waitForRows(right, R.id.tv_category_name, rowNames(tree.get(0)));

        // Selects category 2; the right list is compared immediately after, without a wait.
        left.getChildAt(2).performClick();
        assertEquals(rowNames(tree.get(2)), rowTexts(right, R.id.tv_category_name));
        // The first section row holds a nested rv_category with the tiles; at least two children
        // are needed because tile index 1 is used below.
        waitFor("tiles", () -> ((RecyclerView) right.getChildAt(0).findViewById(R.id.rv_category)).getChildCount() > 1);
        RecyclerView tiles = right.getChildAt(0).findViewById(R.id.rv_category);
        // Second info entry of the first content section of category 2, which corresponds to child
        // 1 of the nested tile list.
        JsonObject tile = tree.get(2).getAsJsonArray("content").get(0).getAsJsonObject()
                .getAsJsonArray("info").get(1).getAsJsonObject();
        assertEquals(tile.get("son_name").getAsString(), rowTexts(tiles, R.id.tv_product_name).get(1));

        tiles.getChildAt(1).findViewById(R.id.iv_product).performClick();
        SearchResultActivity result = next(main, SearchResultActivity.class);
        String name = tile.get("son_name").getAsString();
        assertEquals(name, textOf(result, R.id.tv_title));
        // The same query the result page is expected to show: page 1, the tile's cid, its name as
        // type, and sort 1; the non-empty check keeps an empty list from matching an empty screen.
        List<String> goods = serverList("/api/goods/items", "itemshorttitle", "current_page", "1",
                "cid", tile.get("cid").getAsString(), "type", name, "sort", "1");
        assertFalse(goods.isEmpty());
        waitForRows(result.findViewById(R.id.rv_content), R.id.tv_title, goods);
    }

    /**
     * Returns one next_name for each entry in the category's content array, in order; for example,
     * a category with two sections gives a list of two names.
     */
    private static List<String> rowNames(JsonObject category) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : category.getAsJsonArray("content")) {
            names.add(row.getAsJsonObject().get("next_name").getAsString());
        }
        return names;
    }
}
