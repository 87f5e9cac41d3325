/*
 * Drives the password login fragment of LoginRegisterActivity and the ForgetPasswordActivity form
 * it opens, which serves as both password reset and registration, checking the toasts and then the
 * stored token and user. The helpers type into views by id and click, and the tests then wait on
 * the toast or on the activity finishing. setCode reaches into sServer by reflection to choose the
 * code it will accept. The first test needs a user created by SMS login() and clears the token
 * before logging in again. The second registers a new mobile and then logs it in on the login
 * screen that is still open.
 */
package com.wy.kuaikantoutiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.register.AgreementActivity;
import com.wy.kuaikantoutiao.ui.register.ForgetPasswordActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

/** Password login (AES envelope), forgotten password, registration and the agreement page. */
public class AccountLoginFragmentTest extends AccountTestBase {

    /**
     * Fills both fields and presses login; the result shows only as a toast or as the activity
     * finishing, so callers wait on one of those.
     */
    private void passwordLogin(View account, String mobile, String password) {
        type(account, R.id.et_mobile, mobile);
        type(account, R.id.et_password, password);
        click(account, R.id.btn_login);
    }

    /**
     * Requests a code and waits for the success toast first, because smsCode(mobile) can only read
     * back a code once one has been issued for that number; the form is left unsubmitted so
     * callers can change a field before pressing sure.
     */
    private void fillCode(ForgetPasswordActivity form, String mobile, String password) {
        type(form, R.id.et_mobile, mobile);
        click(form, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        type(form, R.id.et_code, smsCode(mobile));
        type(form, R.id.et_password, password);
    }

    /** The server stand-in holds this code as the one it sent. */
    @SuppressWarnings("unchecked")
    private static void setCode(String mobile, String code) throws Exception {
        // The private mCodes map goes from mobile to a map of code type to code; every entry for
        // the mobile is overwritten, so the code is accepted whatever it was issued for, and the
        // write is made while holding sServer's monitor.
        Field codes = sServer.getClass().getDeclaredField("mCodes");
        codes.setAccessible(true);
        synchronized (sServer) {
            ((Map<String, Map<String, String>>) codes.get(sServer)).get(mobile).replaceAll((type, old) -> code);
        }
    }

    @Test
    public void forgottenPasswordIsResetThenPasswordLoginWorks() throws Exception {
        String mobile = login(); // an SMS user without a password
        SPUtils.saveToken(context(), null);
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        View account = fragment(login, AccountLoginFragment.class).getView();
        // '12345' is one character short of the six-character minimum; 'secret1' passes that check
        // but is refused, because this account was made by SMS login and has no password yet.
        passwordLogin(account, mobile, "12345");
        waitForToast("密码不能少于6位");
        passwordLogin(account, mobile, "secret1");
        waitForToast("账号或密码错误");

        click(account, R.id.tv_forget_password);
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class);
        assertEquals("忘记密码", textOf(forget, R.id.tv_title));
        fillCode(forget, mobile, "secret1");
        // fillCode typed the real code; overwriting it with 0000 makes the first submit fail, and
        // the second submit, with the real code again, sets the password.
        type(forget, R.id.et_code, "0000");
        click(forget, R.id.btn_sure);
        waitForToast("验证码错误");
        type(forget, R.id.et_code, smsCode(mobile));
        click(forget, R.id.btn_sure);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        // The account fragment still holds the mobile and 'secret1' typed earlier, so one click
        // retries the login with the new password.
        click(account, R.id.btn_login);
        waitFor("password login closes", login::isFinishing);
        assertFalse(token().isEmpty());
        assertEquals(mobile, user().getMobile());
    }

    @Test
    public void registrationTakesAnInviteCodeAndAgreementOpens() throws Exception {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        View account = fragment(login, AccountLoginFragment.class).getView();
        click(account, R.id.tv_register);
        ForgetPasswordActivity register = open(login, ForgetPasswordActivity.class);
        // The same activity serves registration; the title and the visible invite-code row tell
        // the two modes apart.
        assertEquals("注册", textOf(register, R.id.tv_title));
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_invite).getVisibility());
        String mobile = newMobile();
        fillCode(register, mobile, "secret1");
        // A five-digit invite code fails the format check; 888888 is then accepted.
        type(register, R.id.et_invite_code, "12345");
        click(register, R.id.btn_sure);
        waitForToast("邀请码格式错误");
        type(register, R.id.et_invite_code, "888888");
        setCode(mobile, "0815");   // a code with a leading zero is sent as typed
        type(register, R.id.et_code, "0815");
        click(register, R.id.btn_sure);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());

        // The login screen stayed open under the form, so its fragment logs the new account in,
        // and a non-zero inviter shows that the invite code was stored.
        passwordLogin(account, mobile, "secret1");
        waitFor("new account logs in", login::isFinishing);
        assertNotEquals(0, user().getInviter());

        // The agreement link is on the SMS fragment, whose view is still reachable while the
        // activity is finishing.
        click(fragment(login, NoteLoginFragment.class).getView(), R.id.tv_agreement);
        assertEquals("用户协议", textOf(open(login, AgreementActivity.class), R.id.tv_title));
    }
}
