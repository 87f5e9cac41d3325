package com.wy.kuaikantoutiao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the account screen tests (login, me, profile, assets, invite, settings). */
public abstract class AccountTestBase extends AppTestBase {

    /** Clicks (forgetting earlier toasts, so a repeated message is waited for anew) and runs what it posted. */
    protected static void click(View root, int id) {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> cls.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance)
                .map(cls::cast).findFirst().get();
    }

    /** Waits until the activity has started another one and returns (consumes) its intent. */
    protected static Intent started(Activity from) {
        waitFor("an activity started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static Intent started(Activity from, Class<?> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    /** The confirm dialog shown last: checks its message and presses its positive button. */
    protected static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog)) {
            fail("no confirm dialog");
        }
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WebView a screen holds (the AgentWeb stand-in puts one in). */
    protected static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in an existing user by SMS, as login() does for a new one. */
    protected void loginAs(String mobile) throws Exception {
        post("/api/user/smscode", null, "mobile", mobile);
        String reply = post("/api/user/quick_login", null, "mobile", mobile, "code", smsCode(mobile));
        SPUtils.saveToken(context(), new JsonParser().parse(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString());
        refreshUser();
    }

    /** Fetches the user info again (the app caches it), e.g. after a change made on the server. */
    protected void refreshUser() {
        final boolean[] done = {false};
        RequestHelper.user_userinfo(context(), SPUtils.getToken(context()), new ResultCallBack<UserInfoBean>() {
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
    }

    protected UserInfoBean.DataBean user() {
        return SPUtils.getUserInfo(context());
    }

    protected String token() {
        return SPUtils.getToken(context());
    }
}
