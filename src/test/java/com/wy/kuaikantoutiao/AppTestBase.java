package com.wy.kuaikantoutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ShopServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once in-process on a free
 * port; the app reaches it through the shop.server setting (unless a server is given with
 * -Dshop.server=host:port).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected static ShopServer sServer;
    private static final AtomicInteger sMobiles = new AtomicInteger();

    static {
        // Each Robolectric sandbox (e.g. another graphics mode) loads its own copy of this class,
        // so each starts its own server unless one was given with -Dshop.server.
        if (System.getProperty("shop.server") == null || Boolean.getBoolean("shop.server.test")) {
            try {
                sServer = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shop.server.test", "true");
        }
    }

    @Before
    public void pointAppAtServer() {
        if (sServer != null) {
            System.setProperty("shop.server", "127.0.0.1:" + sServer.getPort());
        }
    }

    /** ButterKnife re-enables clicks in a runnable posted after each click: run it for the next test. */
    @After
    public void runPostedClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where the app's replies arrive) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return start(cls, intent);
    }

    protected static String newMobile() {
        return String.format("137%08d", System.nanoTime() % 100000000L / 100 * 100 + sMobiles.incrementAndGet() % 100);
    }

    /** The SMS code the server printed for this mobile. */
    protected static String smsCode(String mobile) {
        return sServer.lastCode(mobile);
    }

    /** Calls the server directly (not through the app), e.g. to set up a user. */
    protected static String post(String path, String token, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://" + System.getProperty("shop.server") + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Registers a new user with an SMS code and stores its token and user info as the app does. */
    protected String login() throws IOException {
        String mobile = newMobile();
        post("/api/user/smscode", null, "mobile", mobile);
        String reply = post("/api/user/quick_login", null, "mobile", mobile, "code", smsCode(mobile));
        String token = new com.google.gson.JsonParser().parse(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        SPUtils.saveToken(context(), token);
        final boolean[] done = {false};
        RequestHelper.user_userinfo(context(), token, new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                done[0] = true;
            }

            @Override
            public void error(int code, String msg) {
                fail(msg);
            }
        });
        waitFor("user info", () -> done[0]);
        return mobile;
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the refresh layout up from its bottom edge (load more) or down from its top (refresh), as a finger does. */
    protected static void pull(View refresh, boolean up) {
        View content = ((ViewGroup) refresh).getChildAt(0);
        if (content instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) content;
            rv.scrollToPosition(up ? rv.getAdapter().getItemCount() - 1 : 0);
        } else {
            content.scrollTo(0, up ? Integer.MAX_VALUE / 2 : 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        float x = refresh.getWidth() / 2f, from = up ? refresh.getHeight() - 5 : 5, to = refresh.getHeight() - from;
        float[] ys = {from, from + (up ? -60 : 60), to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static String sOnline;

    /** Points the app at a port where nothing listens, so its requests fail as with no network. */
    protected static void offline() throws IOException {
        sOnline = System.getProperty("shop.server");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shop.server", "127.0.0.1:" + socket.getLocalPort());
        }
    }

    protected static void online() {
        System.setProperty("shop.server", sOnline);
    }

    /** A pull-down whose request fails: no row of the emptied list stays on the screen. */
    protected static void failedRefreshLeavesNoOldRows(SmartRefreshLayout refresh, RecyclerView rv) throws IOException {
        assertTrue(rv.getChildCount() > 0);
        offline();
        pull(refresh, false);
        waitFor("failed refresh", () -> !refresh.isRefreshing());
        online();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rv.getChildCount() <= rv.getAdapter().getItemCount());
    }

    /** A failed load-more asks for the same page again: the list then holds what a refresh and one load-more give. */
    protected static void failedLoadMoreAsksForThePageAgain(SmartRefreshLayout refresh, RecyclerView rv) throws IOException {
        List<?> data;
        try {
            Field field = BaseQuickAdapter.class.getDeclaredField("mData");
            field.setAccessible(true);
            data = (List<?>) field.get(rv.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int first = data.size();
        offline();
        pull(refresh, true);
        waitFor("failed load-more", () -> !refresh.isLoading());
        online();
        pull(refresh, true);
        waitFor("load-more again", () -> !refresh.isLoading() && data.size() > first);
        String again = new Gson().toJson(data);
        pull(refresh, false);
        waitFor("refresh", () -> !refresh.isRefreshing() && data.size() == first);
        pull(refresh, true);
        waitFor("next page", () -> !refresh.isLoading() && data.size() > first);
        assertEquals(again, new Gson().toJson(data));
    }
}
