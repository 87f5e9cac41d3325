package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the list screens: rows as shown, pulls on the refresh layout, nested fragments. */
public abstract class ListTestBase extends AppTestBase {

    /**
     * ButterKnife ignores clicks until the main looper runs the re-enable it posts; a test that
     * ended before that would leave every bound click dead in the tests after it.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in every row, in adapter order (the list is laid out long enough for all). */
    protected static List<String> rows(RecyclerView rv, int id) {
        int left = rv.getLeft(), top = rv.getTop(), right = rv.getRight(), bottom = rv.getBottom();
        layOutAll(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        if (right > left) {   // back to the size the screen gave it, so later frames lay it out as they would
            rv.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
            rv.layout(left, top, right, bottom);
        }
        return out;
    }

    /** The row at this position, laid out (with all others) to be tapped. */
    protected static View row(RecyclerView rv, int position) {
        layOutAll(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOutAll(RecyclerView rv) {
        boolean across = rv.getLayoutManager().canScrollHorizontally();
        int width = across ? 40000 : 1080, height = across ? 2000 : 40000;
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
    }

    /** A finger drag on the refresh layout: down = pull to refresh, else pull up to load more. */
    protected static void pull(ViewGroup refresh, boolean down) {
        refresh.getChildAt(0).scrollBy(0, down ? -100000 : 100000);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f, dy = down ? 60 : -60;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 10 * dy, 0));
    }

    /** The first fragment of this class, searched through child fragment managers too. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Taps until the next screen starts (ClickUtils drops a tap within 1 s of the last one) and
     * checks it is the product page for this goods id.
     */
    protected static GoodsDetailBean assertOpensProduct(Activity from, View tap, String goodsId) {
        Intent[] started = new Intent[1];
        waitFor("product page", () -> {
            tap.performClick();
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        assertEquals(ProductDetailActivity.class.getName(), started[0].getComponent().getClassName());
        GoodsDetailBean goods = (GoodsDetailBean) started[0].getSerializableExtra("goods_info");
        assertEquals(goodsId, goods.getGoodsId());
        return goods;
    }

    /** The "data" array of the server's reply to this path (own API or goods feed). */
    protected static JsonArray data(String path, String... params) throws Exception {
        return new JsonParser().parse(post(path, null, params)).getAsJsonObject().getAsJsonArray("data");
    }

    protected static List<String> strings(JsonArray array, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(key == null ? e.getAsString() : e.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    protected static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
