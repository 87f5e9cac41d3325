/*
 * Exercises the SMS login fragment and the third-party login buttons of LoginRegisterActivity
 * against the test server. A first SMS login for an unknown mobile registers it and goes on to
 * InviteActivity, while a second login with the same mobile just finishes. A platform login first
 * routes to BindMobileActivity, and once a mobile is bound the same platform logs in directly. The
 * token is cleared between the two halves of each test, so the fresh LoginRegisterActivity sees a
 * logged-out user.
 */
package com.wy.kuaikantoutiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.user.InviteActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

/** SMS login / registration and platform login with phone binding. */
public class LoginRegisterActivityTest extends AccountTestBase {

    private View note(LoginRegisterActivity login) {
        return fragment(login, NoteLoginFragment.class).getView();
    }

    /**
     * Requests a code, waits for the send toast so there is a code to read back, then submits it.
     */
    private void smsLogin(View note, String mobile) {
        type(note, R.id.et_mobile, mobile);
        click(note, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        type(note, R.id.et_code, smsCode(mobile));
        click(note, R.id.btn_login_register);
    }

    @Test
    public void smsCodeRegistersNewUserWhoGoesOnToInviteThenLogsInAgain() throws Exception {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        View note = note(login);
        String mobile = newMobile();
        // Dropping the first digit leaves the number one digit short, so the format toast shows
        // instead of a code being sent.
        type(note, R.id.et_mobile, mobile.substring(1));
        click(note, R.id.btn_get_code);
        waitForToast("手机号格式错误");
        type(note, R.id.et_mobile, mobile);
        click(note, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        Button getCode = note.findViewById(R.id.btn_get_code);
        // After a send the button is disabled and counts down, with its text ending in the resend
        // suffix.
        waitFor("countdown", () -> !getCode.isEnabled() && getCode.getText().toString().endsWith("秒后重发"));
        // Three digits fail the code format check; 0000 below has the right length but is refused
        // by the server.
        type(note, R.id.et_code, "123");
        click(note, R.id.btn_login_register);
        waitForToast("验证码格式错误");
        type(note, R.id.et_code, "0000"); // the server's codes are 1000-9999
        click(note, R.id.btn_login_register);
        waitForToast("验证码错误");

        type(note, R.id.et_code, smsCode(mobile));
        click(note, R.id.btn_login_register);
        // A new user is sent on to InviteActivity with its skip button visible, while the login
        // screen finishes.
        InviteActivity invite = open(login, InviteActivity.class);
        assertFalse(token().isEmpty());
        assertEquals(mobile, user().getMobile());
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.btn_skip).getVisibility());

        // the user is known now: logging in closes the screen without the invite step
        SPUtils.saveToken(context(), null);
        LoginRegisterActivity again = start(LoginRegisterActivity.class);
        smsLogin(note(again), mobile);
        waitFor("login closes", again::isFinishing);
        assertFalse(token().isEmpty());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void platformLoginBindsMobileOnceThenLogsInDirectly() throws Exception {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        View note = note(login);
        // The bind screen's type extra is the clicked button's position plus one, so the first
        // button gives 1 and the third gives 3.
        int[] platforms = {R.id.linear_qq, R.id.linear_weixin, R.id.linear_weibo};
        Intent bindQq = null;
        for (int k = 0; k < platforms.length; k++) {
            click(note, platforms[k]);
            Intent bind = started(login, BindMobileActivity.class); // code 99: uid not bound yet
            assertEquals(k + 1, bind.getIntExtra("type", 0));
            assertFalse(bind.getStringExtra("uid").isEmpty());
            if (k == 0) {
                bindQq = bind;
            }
        }
        // Only the first platform's intent is played through; its uid and type go into a real
        // BindMobileActivity.
        BindMobileActivity bind = start(BindMobileActivity.class, bindQq);
        String mobile = newMobile();
        type(bind, R.id.et_mobile, mobile);
        click(bind, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        type(bind, R.id.et_code, smsCode(mobile));
        click(bind, R.id.btn_bind);
        // Binding logs the user in and closes both the bind screen and the login screen beneath
        // it.
        waitFor("bound and logged in", bind::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(mobile, user().getMobile());

        SPUtils.saveToken(context(), null);
        LoginRegisterActivity again = start(LoginRegisterActivity.class);
        // The first platform's uid is now bound, so the click finishes the screen without a bind
        // step.
        click(note(again), R.id.linear_qq);
        waitFor("direct platform login", again::isFinishing);
        assertFalse(token().isEmpty());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
