/*
 * Opens the message centre from the home screen, checks its list against the /api/user/jpush_msg
 * reply, then drives load-more and refresh with synthetic touch drags. pull() is public and is
 * reused by other screens' tests. Each step waits for the loading or refreshing flag to clear. The
 * row counts then show that loading an empty next page and refreshing both leave one copy of each
 * message.
 */
package com.wy.kuaikantoutiao.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.config.Constant;

import org.junit.Test;

import java.time.Duration;

/** The message centre, opened from home once its data has loaded; server messages, load more, refresh. */
public class MessageActivityTest extends AppTestBase {

    /** Drags the refresh layout down (refresh) or up (load more) as a finger would, and lets go. */
    public static void pull(SmartRefreshLayout layout, boolean down) {
        // Builds one gesture: a down at the centre, ten moves of 60 pixels each (600 in all), then
        // an up at the last point; every event shares down time t, and their event times rise by
        // one millisecond.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, d = down ? 60 : -60;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + d * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + d * 10, 0));
    }

    @Test
    public void homeOpensServerMessages_loadMoreAndRefreshKeepOneCopy() throws Exception {
        // Reset so the wait below sees the home data loaded by this MainActivity, not a value
        // already set.
        Constant.NetSuccess = false;
        MainActivity main = start(MainActivity.class);
        waitFor("home data", () -> Constant.NetSuccess);
        main.findViewById(R.id.fl_home_msg).performClick();
        MessageActivity page = next(main, MessageActivity.class);

        JsonArray messages = JsonParser.parseString(post("/api/user/jpush_msg", null, "current_page", "1"))
                .getAsJsonObject().getAsJsonArray("data");
        RecyclerView rv = page.findViewById(R.id.rv_content);
        waitFor("messages", () -> rv.getAdapter().getItemCount() == messages.size());
        // Lets posted layout work run so the rows are bound before their texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(rv).contains(messages.get(0).getAsJsonObject().get("title").getAsString()));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());

        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_content);
        // Scrolled to the last row so an upward drag is taken as load more.
        rv.scrollToPosition(messages.size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(refresh, false);
        // Checked at once to show the drag started a load, before waiting for it to end.
        assertTrue(refresh.isLoading());
        waitFor("next page", () -> !refresh.isLoading());
        assertEquals(messages.size(), rv.getAdapter().getItemCount());   // page 2 is empty

        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(refresh, true);
        assertTrue(refresh.isRefreshing());
        waitFor("refresh", () -> !refresh.isRefreshing());
        assertEquals(messages.size(), rv.getAdapter().getItemCount());
    }
}
