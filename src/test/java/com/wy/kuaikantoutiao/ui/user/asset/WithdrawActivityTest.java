/*
 * Covers the withdrawal page: the order in which its checks refuse a submit, and how the amount
 * field rewrites typed text. It also covers binding a payment account through ChangeZFBActivity
 * for a result, and a complete withdrawal seen through the balance endpoint and the withdrawal
 * list. withdraw() starts the page directly with the type and money extras it reads. sure() types
 * an amount, submits and waits for the given toast, so each call checks one rule.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.user.ChangeZFBActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawal to Alipay: its checks and messages, the amount input, a valid withdrawal. */
public class WithdrawActivityTest extends AccountTestBase {

    private WithdrawActivity withdraw(String money) {
        Intent intent = new Intent(context(), WithdrawActivity.class)
                .putExtra("type", 1).putExtra("money", money);
        return start(WithdrawActivity.class, intent);
    }

    private static void sure(WithdrawActivity w, String amount, String message) {
        type(w, R.id.et_amount, amount);
        click(w, R.id.btn_sure);
        waitForToast(message);
    }

    @Test
    public void checksInOrderWithTheirMessages_amountInputAndAlipayBinding() throws Exception {
        String mobile = login();
        WithdrawActivity low = withdraw("50");
        assertEquals("省钱提现", textOf(low, R.id.tv_title));
        // With a balance of 50 the balance check fires first, even for an amount of 100.
        sure(low, "100", "可提现余额大于100才能提现");

        WithdrawActivity w = withdraw("120.00");
        // With 120.00 the checks come in turn: an empty amount first, then no bound account.
        sure(w, "", "请填写金额");
        sure(w, "100", "请绑定支付宝账号");
        // The field keeps at most two decimals, turns a lone point into 0. and refuses a digit
        // after a leading 0. So 12.345 becomes 12.34, . becomes 0., and 07 stays 0.
        for (String[] input : new String[][]{{"12.345", "12.34"}, {".", "0."}, {"07", "0"}}) {
            type(w, R.id.et_amount, input[0]);
            assertEquals(input[1], textOf(w, R.id.et_amount));
        }

        click(w, R.id.tv_zfb);
        ShadowActivity.IntentForResult bind = shadowOf(w).getNextStartedActivityForResult();
        // 400 is both the request code this page uses and the result code the bind page returns.
        assertEquals(400, bind.requestCode);
        shadowOf(w).getNextStartedActivity(); // the same start, also listed there
        ChangeZFBActivity zfb = start(ChangeZFBActivity.class, bind.intent);
        // The bind page is started by hand here, so its calling activity is set for it to return a
        // result to.
        shadowOf(zfb).setCallingActivity(w.getComponentName());
        type(zfb, R.id.et_zfb, "pay@example.com");
        click(zfb, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        type(zfb, R.id.et_code, smsCode(mobile));
        click(zfb, R.id.btn_sure);
        waitFor("alipay bound", zfb::isFinishing);
        assertEquals(400, shadowOf(zfb).getResultCode());
        // Started for a result, the bind page finishes with code 400 and starts nothing, unlike
        // when it is opened from the profile.
        assertNull(shadowOf(zfb).getNextStartedActivity());
        shadowOf(w).receiveResult(bind.intent, 400, shadowOf(zfb).getResultIntent());
        assertTrue(texts(w.getWindow().getDecorView()).contains("pay@example.com"));
        // The returned result shows the account at once and reloads the user behind a dialog; the
        // checks go on once that dialog is closed.
        waitFor("user info refreshed", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The amount check comes after the binding check but before the code check.
        sure(w, "99", "提现金额不能少于100");
        // With a valid amount and no code, the code check is the only one left to fire.
        type(w, R.id.et_code, "");
        sure(w, "100", "请填写验证码");
    }

    @Test
    public void validWithdrawalLowersBalanceAndIsListed() throws Exception {
        String mobile = login();
        post("/api/user/smscode", null, "mobile", mobile);
        // Binds the account through the API so this test starts bound; refreshUser loads that into
        // the app.
        post("/api/user/zhifubao", token(), "zhifubao", "pay@example.com", "code", smsCode(mobile));
        refreshUser();
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitFor("balance", () -> textOf(assets, R.id.tv_money).equals("120.00"));
        click(assets, R.id.tv_money_tx);
        WithdrawActivity w = open(assets, WithdrawActivity.class);
        type(w, R.id.et_amount, "100");
        click(w, R.id.btn_time);
        waitForToast("验证码发送成功");
        // The code button is disabled right after a code is sent, so it cannot be pressed twice.
        assertTrue(!((Button) w.findViewById(R.id.btn_time)).isEnabled());
        type(w, R.id.et_code, smsCode(mobile));
        click(w, R.id.btn_sure);
        waitForToast("提现申请成功");
        waitFor("withdrawal done", w::isFinishing);
        // 120.00 minus the 100 withdrawn leaves 20.00 on the server.
        assertEquals("20.00", new JsonParser().parse(post("/api/user/balance", token())).getAsJsonObject()
                .getAsJsonObject("data").get("amount").getAsString());

        click(assets, R.id.tv_money_mx);
        FinancialDetailActivity detail = open(assets, FinancialDetailActivity.class);
        View withdrawals = fragment(detail, WithdrawDepositFragment.class).getView();
        waitFor("withdrawal listed", () -> texts(withdrawals).containsAll(java.util.Arrays.asList("金额：100.00", "审核中")));
    }
}
