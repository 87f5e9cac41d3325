package com.wy.kuaikantoutiao.ui.user.asset;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.utils.SPUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.ShopServer;

/** J25 balance and fund history (MyAssetsActivity → FinancialDetailActivity), login expiry. */
public class MyAssetsActivityTest extends AccountTestBase {

    /** Pulls the list down as a finger does, which refreshes it. */
    static void pullDown(View refresh) {
        float[] ys = {100, 140, 1100};
        for (int k = 0; k <= ys.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == ys.length ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, ys[Math.min(k, ys.length - 1)], 0));
        }
    }

    static boolean noRows(View list) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        return rv.getAdapter().getItemCount() == 0 && rv.getChildCount() == 0
                && list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE;
    }

    @Test
    public void amountsAndHistoryShown_emptyRefreshLeavesNoOldRows() throws Exception {
        String mobile = login();
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitFor("balance", () -> textOf(assets, R.id.tv_money).equals("120.00"));
        assertEquals("35.50", textOf(assets, R.id.tv_zhuan));
        click(assets, R.id.tv_money_mx);
        FinancialDetailActivity detail = open(assets, FinancialDetailActivity.class);
        View income = fragment(detail, IncomeExpendFragment.class).getView();
        waitFor("income rows", () -> texts(income).contains("金额：+120.00"));
        View withdrawals = fragment(detail, WithdrawDepositFragment.class).getView();
        waitFor("no withdrawals yet", () -> noRows(withdrawals));

        // the server's records for this user are gone: the next refresh comes back empty
        Field users = ShopServer.class.getDeclaredField("mUsers");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(sServer)).get(mobile);
        Field inout = user.getClass().getDeclaredField("inout");
        inout.setAccessible(true);
        synchronized (sServer) {
            ((List<?>) inout.get(user)).clear();
        }
        pullDown(income.findViewById(R.id.refresh_content));
        waitFor("empty refresh clears the rows", () -> noRows(income));
    }

    @Test
    public void expiredLoginClearsTokenAndOpensLogin() throws Exception {
        login();
        SPUtils.saveToken(context(), "expired");
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        waitForToast("登录失效，请重新登录");
        assertEquals("", token());
        started(assets, LoginRegisterActivity.class);
    }
}
