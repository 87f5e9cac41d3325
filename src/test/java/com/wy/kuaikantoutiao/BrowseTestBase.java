package com.wy.kuaikantoutiao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the browsing tests: lists as the server sends them, rows as a list shows them. */
public abstract class BrowseTestBase extends AppTestBase {

    /** The "data" items of a server reply. */
    protected static List<JsonObject> serverItems(String path, String... params) throws IOException {
        JsonArray data = new JsonParser().parse(post(path, null, params)).getAsJsonObject().getAsJsonArray("data");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** One key of each "data" item of a server reply. */
    protected static List<String> serverList(String path, String key, String... params) throws IOException {
        List<String> out = new ArrayList<>();
        for (JsonObject item : serverItems(path, params)) {
            out.add(item.get(key).getAsString());
        }
        return out;
    }

    /** The text of view id in each row the list shows now, top to bottom. */
    protected static List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** Waits until the list shows rows whose view id reads, in order, the start of expected. */
    protected static void waitForRows(RecyclerView rv, int id, List<String> expected) {
        waitFor("rows " + expected, () -> {
            List<String> shown = rowTexts(rv, id);
            return !shown.isEmpty() && shown.size() <= expected.size()
                    && shown.equals(expected.subList(0, shown.size()));
        });
    }

    protected static void tapRow(RecyclerView rv, int adapterPosition) {
        rv.scrollToPosition(adapterPosition);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
    }

    /** The page fragment a pager shows at position. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(ViewPager vp, int position) {
        return (T) ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
    }

    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
