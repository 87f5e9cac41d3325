/*
 * Tests TatesUrlActivity opened with a "tates" URL and a "title" extra. The title is shown in
 * tv_title and the URL is loaded into wv_tates. With two history entries pushed onto the web view,
 * the first back tap calls goBack once and keeps the page open, and the second back tap finishes
 * it. A second instance with history is closed by iv_finish straight away.
 */
package com.wy.kuaikantoutiao.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.R;

import org.junit.Test;

/** The converted link page shows its URL; back walks the page history, then closes; ✕ closes at once. */
public class TatesUrlActivityTest extends AppTestBase {

    /**
     * Passed in as the "tates" extra and expected back as the web view's last loaded URL.
     */
    private static final String URL = "https://uland.taobao.com/coupon/edetail?itemId=560000101";

    private TatesUrlActivity open() {
        return start(TatesUrlActivity.class, new Intent(context(), TatesUrlActivity.class)
                .putExtra("tates", URL).putExtra("title", "碎花雪纺连衣裙"));
    }

    /** Clicks and lets the click debounce (ButterKnife re-enables clicks in a posted runnable) end. */
    private static void click(View view) {
        view.performClick();
        // Without idling here, the second iv_back tap would fall inside the debounce and be
        // dropped, so isFinishing would stay false.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheUrl_backGoesThroughHistoryThenCloses_finishCloses() {
        TatesUrlActivity page = open();
        WebView web = page.findViewById(R.id.wv_tates);
        assertEquals("碎花雪纺连衣裙", textOf(page, R.id.tv_title));
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).pushEntryToHistory(URL);   // the page, then a link the user followed
        shadowOf(web).pushEntryToHistory("https://detail.tmall.com/item.htm?id=560000101");
        // With two entries the web view can go back, so this tap is expected to call goBack rather
        // than finish the page.
        click(page.findViewById(R.id.iv_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // A second back tap is expected to finish the page rather than step back again.
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());

        TatesUrlActivity other = open();
        // Two entries are pushed so that going back is possible, which shows that iv_finish closes
        // the page regardless of history.
        shadowOf((WebView) other.findViewById(R.id.wv_tates)).pushEntryToHistory(URL);
        shadowOf((WebView) other.findViewById(R.id.wv_tates)).pushEntryToHistory(URL + "&page=2");
        click(other.findViewById(R.id.iv_finish));
        assertTrue(other.isFinishing());
    }
}
