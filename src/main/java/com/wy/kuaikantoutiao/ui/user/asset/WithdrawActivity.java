/*
 * Shows the withdrawal form for one balance kind chosen by the "type" extra, checks the entered
 * amount and the bound zhifubao account, requests an SMS code, then submits the withdrawal.
 * getIntentValues, initData, initView and initListener fill mMoney, mType and mUser and set up the
 * views before any click. checkWithdraw gates both the code button and the submit button, and it
 * is also where mAmount gets its value. After a successful submit the user info is fetched again
 * and the screen closes. Returning from ChangeZFBActivity with result 400 updates the shown
 * account and refreshes mUser.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.user.ChangeZFBActivity;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_ke_ti_xian)
    SuperTextView tvKeTiXian;
    @BindView(R.id.tv_zfb)
    SuperTextView tvZfb;
    @BindView(R.id.btn_time)
    CountDownTimerButton btnTime;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    private String mMoney;
    /**
     * mType selects the title and notes here and is sent unchanged to apply_withdramal. The value
     * 1 picks the first wording, and any other value, including the default 0, picks the second.
     */
    private int mType;
    private UserInfoBean.DataBean mUser;
    private String mCode;
    /**
     * Only checkWithdraw sets this, and only after every earlier check has passed, so it holds the
     * amount that withdraw() sends.
     */
    private float mAmount;

    @Override
    public void getIntentValues() {
        // mMoney must parse as a float, because checkWithdraw calls Float.parseFloat on it. A missing or
        // non-numeric "money" extra throws there.
        mMoney = getIntent().getStringExtra("money");
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        // initView and checkWithdraw dereference mUser, so user info must already be stored in SPUtils when
        // this runs.
        mUser = SPUtils.getUserInfo(getContext());
    }

    @Override
    public void initView() {
        if (mType == 1) {
            tvTitle.setText("省钱提现");
            tvPs.setText("注意：\n省钱提现将以集分宝形式到支付宝余额，集分宝是支付宝积分可以直接当钱花，用于购物、手机付款、缴费等等。\n100集分宝=1元。\n登录支付宝->点击余额->查看集分宝余额。\n最低提现金额是100元");
        }else {
            tvTitle.setText("赚钱提现");
            tvPs.setText("注意：\n赚钱提现将余额直接转账到指定支付宝账号。\n最低提现金额是100元。");
        }
        // The available balance is shown exactly as the intent string passed it, with no
        // formatting.
        tvKeTiXian.setCenterString(mMoney);
        if (TextUtils.isEmpty(mUser.getZhifubao())) {
            tvZfb.setCenterString("请绑定支付宝账号");
        } else {
            tvZfb.setCenterString(mUser.getZhifubao());
        }
        // Starting the countdown is handled in onViewClicked, which calls startTimer only after
        // checkWithdraw passes.
        btnTime.setCanStart(false);
    }

    @Override
    public void initListener() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits input to two decimals. For "12.345", indexOf is 2 and 6 - 1 - 2 = 3 > 2,
                // so the text is cut to subSequence(0, 5) = "12.34" and the cursor moves to the
                // end. setText re-enters this listener with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etAmount.setText(s);
                        etAmount.setSelection(s.length());
                        //点击.了输入2位数据后,输入+无效,光标重新定位
                    }

                }
                // substring(0) keeps the whole trimmed text, so this matches a lone point. "."
                // becomes "0." with the cursor after it, which keeps the field from holding a bare
                // point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etAmount.setText(s);
                    etAmount.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is reset to "0" with the
                // cursor at 1, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etAmount.setText(s.subSequence(0, 1));
                        etAmount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public Activity getContext() {
        return this;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned activity result is passed on and requestCode is not checked, so
        // settingZFB decides by resultCode alone.
        settingZFB(resultCode, data);
    }

    private void settingZFB(int resultCode, Intent data) {
        // Only result code 400 with data counts as a changed account. Any other result leaves both
        // the label and mUser as they were.
        if (resultCode == 400 && data != null) {
            tvZfb.setCenterString(data.getStringExtra("zfb"));
            DialogUtils.show(getContext(), "更新支付宝信息");
            // The label is updated at once from the result. mUser is refreshed afterwards so that
            // the binding check in checkWithdraw sees the new account.
            getUserInfo();
        }
    }

    /**
     * 绑定支付宝后请求信息去更新
     */
    private void getUserInfo() {
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                DialogUtils.dismiss();
                // This re-reads the stored user rather than using bean, so mUser takes whatever
                // SPUtils holds once the request has succeeded.
                mUser = SPUtils.getUserInfo(getContext());
            }

            @Override
            public void error(int code, String message) {
                DialogUtils.dismiss();
                toast(message);
            }
        });
    }

    /**
     * 提现结束后请求信息去更新
     */
    private void getUserInfoAfterWithdraw() {
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                DialogUtils.dismiss();
                // The screen closes only after this refresh succeeds. On error the dialog is
                // dismissed, a toast is shown and the screen stays open.
                finish();
            }

            @Override
            public void error(int code, String message) {
                DialogUtils.dismiss();
                toast(message);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_time, R.id.btn_sure, R.id.tv_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_time:
                // Validation runs before the code is requested, so an amount and a bound account
                // are needed even to get an SMS code. The timer starts before the request is sent,
                // so it runs whether or not sending succeeds.
                if (checkWithdraw()) {
                    btnTime.startTimer();
                    requestCode();
                }
                break;
            case R.id.btn_sure:
                if (checkWithdraw()) {
                    mCode = etCode.getText().toString();
                    // Only emptiness is checked here; whether the code is right is decided by the
                    // server's response.
                    if (TextUtils.isEmpty(mCode)) {
                        toast("请填写验证码");
                        return;
                    }
                    DialogUtils.show(getContext(), "请等待");
                    // The dialog stays up through both withdraw() and getUserInfoAfterWithdraw, which
                    // dismisses it.
                    withdraw();
                }
                break;
            case R.id.tv_zfb:
                Intent intent = new Intent(getContext(), ChangeZFBActivity.class);
                // 400 is used as the request code, and settingZFB matches the result code against
                // the same number.
                startActivityForResult(intent, 400);
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestCode() {
        // The mobile number is read from SPUtils on each request instead of from mUser.
        RequestHelper.user_smscode(SPUtils.getUserInfo(getContext()).getMobile(),
                new ResultCallBack<LoginOutBean>() {
                    @Override
                    public void success(LoginOutBean bean) {
                        DialogUtils.dismiss();
                        toast("验证码发送成功");
                    }

                    @Override
                    public void error(int code, String message) {
                        DialogUtils.dismiss();
                        toast(message);
                    }
                });
    }

    /**
     * 提现
     */
    private void withdraw() {
        // mAmount is the value checkWithdraw last parsed from etAmount, so checkWithdraw must run before this call.
        RequestHelper.apply_withdramal(SPUtils.getToken(getContext()), mType, mAmount,
                mCode, new ResultCallBack<LoginOutBean>() {
                    @Override
                    public void success(LoginOutBean bean) {
                        toast("提现申请成功");
                        // No dismiss here; getUserInfoAfterWithdraw closes the dialog when it completes.
                        getUserInfoAfterWithdraw();
                    }

                    @Override
                    public void error(int code, String message) {
                        DialogUtils.dismiss();
                        toast(message);
                    }
                });
    }

    /**
     * 校验提现的合法性
     */
    private boolean checkWithdraw() {
        // The checks run in this order and stop at the first failure with a toast: balance, empty
        // amount, bound account, minimum amount. Example: mMoney "250" with etAmount "150" passes
        // every check and leaves mAmount = 150, while etAmount "99.99" fails only the last check.
        if (Float.parseFloat(mMoney) < 100) {
            toast("可提现余额大于100才能提现");
            return false;
        }
        if (TextUtils.isEmpty(etAmount.getText().toString())) {
            toast("请填写金额");
            return false;
        }
        if (TextUtils.isEmpty(mUser.getZhifubao())) {
            toast("请绑定支付宝账号");
            return false;
        }
        mAmount = Float.parseFloat(etAmount.getText().toString());
        if (mAmount < 100) {
            toast("提现金额不能少于100");
            return false;
        }
        return true;
    }
}
