/*
 * Takes a new mobile number and the SMS code sent to it, then resets the account's number with the
 * saved token. The number is read from the input on every click. It is validated before the code
 * request and again, together with the code, before the reset. On success the user info is
 * reloaded and UserActivity is brought back every time, with no result set. One dialog spans the
 * reset and the reload; token errors clear the token and open login.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

/**
 * 修改手机号第二步：新手机号+验证码，成功后刷新用户信息并回到UserActivity(onNewIntent重新显示)
 */
public class NewMobileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_mobile;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("绑定新手机号");
        // The countdown is begun explicitly by startTimer once the code is sent.
        btnGetCode.setCanStart(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Read before the switch because both the code and confirm branches need it; unlike the
        // code, it is not trimmed.
        String mobile = etMobile.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                // When validation fails no request is sent and the timer does not start.
                if (StringUtils.verifyMobile(getContext(), mobile)) {
                    requestCode(mobile);
                }
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString();
                // The number is checked again because it may have been edited after the code was
                // sent; the code is checked only if the number passes.
                if (StringUtils.verifyMobile(getContext(), mobile) && StringUtils.verifyCode(getContext(), code)) {
                    requestReset(mobile, code);
                }
                break;
        }
    }

    private void requestCode(String mobile) {
        DialogUtils.show(getContext(), "发送验证码");
        // The code goes to the typed new number, not to the saved one.
        RequestHelper.user_smscode(mobile, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                btnGetCode.startTimer();
                toast("验证码发送成功");
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    private void requestReset(String mobile, String code) {
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.user_resetmobile(SPUtils.getToken(getContext()), mobile, code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                // The dialog is left showing; requestUserInfo dismisses it after the reload.
                requestUserInfo();
            }

            @Override
            public void error(int errorCode, String msg) {
                DialogUtils.dismiss();
                showError(errorCode, msg);
            }
        });
    }

    private void requestUserInfo() {
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                DialogUtils.dismiss();
                toast("修改成功");
                Intent intent = new Intent(getContext(), UserActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes the screens above an existing UserActivity,
                // including the earlier step, and delivers this intent to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                showError(code, msg);
            }
        });
    }

    private void showError(int code, String msg) {
        // Shared by the reset and reload steps: a token error clears the saved token before
        // opening login, and any other code only shows the server message.
        if (code == API.TOKEN_ERROR) {
            toast("登录失效，请重新登录");
            SPUtils.saveToken(getContext(), null);
            TransferUtils.toLoginRegisterActivity(getContext());
        } else {
            toast(msg);
        }
    }
}
