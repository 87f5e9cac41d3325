/*
 * Shows the user's two balances and routes taps to detail and withdrawal screens. loadData
 * requests the balance once and fills both amount views from the response. The detail buttons open
 * FinancialDetailActivity with type 1 or 2. The withdraw buttons open WithdrawActivity with the
 * same type and the matching amount. mBalance stays null until that request succeeds, and both
 * withdraw buttons need it. A token or exception error clears the saved token and opens the login
 * screen.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.BalanceBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

public class MyAssetsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_mx)
    TextView tvMoneyMx;
    @BindView(R.id.tv_money_tx)
    LinearLayout tvMoneyTx;
    @BindView(R.id.tv_zhuan)
    TextView tvZhuan;
    @BindView(R.id.tv_zhuan_mx)
    TextView tvZhuanMx;
    @BindView(R.id.tv_zhuan_tx)
    LinearLayout tvZhuanTx;

    /**
     * Null until requestBalance succeeds; it is set only there and read by the two withdraw
     * branches.
     */
    private BalanceBean.DataBean mBalance;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assets;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.my_assets);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        requestBalance();
    }

    /**
     * One handler serves all five bound views and branches on the clicked id. Type 1 pairs with
     * getAmount and type 2 with getEarnamount, in both the detail and the withdraw branches.
     */
    @OnClick({R.id.iv_back, R.id.tv_money_mx, R.id.tv_money_tx, R.id.tv_zhuan_mx, R.id.tv_zhuan_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_money_mx:
                Intent intent = new Intent(getContext(), FinancialDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_money_tx:
                // Until the balance has loaded there is no amount to hand on.
                if (mBalance == null) break;
                Intent intent1 = new Intent(getContext(), WithdrawActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("money", mBalance.getAmount());
                startActivity(intent1);
                break;
            case R.id.tv_zhuan_mx:
                Intent intent2 = new Intent(getContext(), FinancialDetailActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.tv_zhuan_tx:
                // Same guard as the first withdraw branch, here for the earnamount balance.
                if (mBalance == null) break;
                Intent intent3 = new Intent(getContext(), WithdrawActivity.class);
                intent3.putExtra("type", 2);
                intent3.putExtra("money", mBalance.getEarnamount());
                startActivity(intent3);
                break;
        }
    }

    private void requestBalance() {
        // Both callbacks dismiss this dialog first, so neither a success nor a failure leaves it
        // on screen.
        DialogUtils.show(getContext(), "获取用户资产");
        RequestHelper.BALANCE(SPUtils.getToken(getContext()), new ResultCallBack<BalanceBean>() {
            @Override
            public void success(final BalanceBean bean) {
                DialogUtils.dismiss();
                // Stored before the texts are set, so the withdraw buttons can use the values as
                // soon as this callback returns.
                mBalance = bean.getData();
                tvMoney.setText(mBalance.getAmount());
                tvZhuan.setText(mBalance.getEarnamount());
            }

            @Override
            public void error(final int code, final String msg) {
                DialogUtils.dismiss();
                // Both of these codes are handled as an expired login, not shown as a raw message.
                if (code == API.TOKEN_ERROR || code == API.Exception) {
                    toast("登录失效，请重新登录");
                    // A null token replaces the rejected one before the login screen opens, so
                    // later requests do not send it again.
                    SPUtils.saveToken(getContext(), null);
                    TransferUtils.toLoginRegisterActivity(getContext());
                } else {
                    toast(msg);
                }
            }
        });
    }
}
