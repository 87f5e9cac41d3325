/*
 * One screen serves both password reset and registration, chosen by the boolean "isRegister"
 * extra, which is read before the view is set up. Get-code validates the number, requests an SMS
 * code and starts the countdown only when sending succeeds. Confirm validates the number, code and
 * password. Reset then checks the code on the server and sends the new password only if that
 * passes, while registration first checks the optional invite code. Each flow shows a progress
 * dialog that stays open across chained requests, closes on success or error, and the activity
 * finishes on success.
 */
package com.wy.kuaikantoutiao.ui.register;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

/**
 * 忘记密码：手机号+验证码+新密码。extra "isRegister"为true时是注册页(多一个选填的邀请码)
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Defaults to false, so starting without the extra gives the reset form.
     */
    private boolean mIsRegister;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void getIntentValues() {
        mIsRegister = getIntent().getBooleanExtra("isRegister", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Register mode also shows the invite-code row and renames the confirm button; reset mode
        // keeps the layout as it is.
        tvTitle.setText(mIsRegister ? "注册" : "忘记密码");
        if (mIsRegister) {
            llInvite.setVisibility(View.VISIBLE);
            btnSure.setText("注册");
        }
        // requestCode starts the countdown with startTimer once the server accepts the send.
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
        // Read on every click, including back, because both other buttons need it.
        String mobile = etMobile.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (StringUtils.verifyMobile(getContext(), mobile)) {
                    requestCode(mobile);
                }
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Short-circuiting stops at the first failed check, e.g. a bad mobile skips the
                // code and password checks.
                if (!StringUtils.verifyMobile(getContext(), mobile) || !StringUtils.verifyCode(getContext(), code)
                        || !StringUtils.verifyPsw(getContext(), password)) {
                    return;
                }
                if (!mIsRegister) {
                    requestCheckCode(mobile, code, password);
                    return;
                }
                String inviteCode = etInviteCode.getText().toString();
                // An empty invite code is allowed and sent as is. A non-empty one must pass
                // verifyYqm, otherwise nothing is sent.
                if (TextUtils.isEmpty(inviteCode) || StringUtils.verifyYqm(getContext(), inviteCode)) {
                    requestRegister(mobile, password, code, inviteCode);
                }
                break;
        }
    }

    private void requestCode(String mobile) {
        DialogUtils.show(getContext(), "发送验证码");
        RequestHelper.user_smscode(mobile, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                // Only a successful send starts the countdown, so a failed send leaves it
                // untouched.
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

    /**
     * 先校验验证码，再重置密码
     */
    private void requestCheckCode(String mobile, String code, String password) {
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.user_checkcode(mobile, code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                // The dialog from requestCheckCode is still showing here; requestReset dismisses
                // it in both of its callbacks.
                requestReset(mobile, password, code);
            }

            @Override
            public void error(int errorCode, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    private void requestReset(String mobile, String password, String code) {
        // Sends the same code again together with the new password.
        RequestHelper.user_psdreset(mobile, password, code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                toast("修改成功");
                finish();
            }

            @Override
            public void error(int errorCode, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    private void requestRegister(String mobile, String password, String code, String inviteCode) {
        DialogUtils.show(getContext(), "正在注册");
        // 验证码输入框只能输入数字(最多6位)
        RequestHelper.user_register(mobile, password, code, inviteCode, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                toast("注册成功");
                // Finishing returns to the previous screen; no token is saved here.
                finish();
            }

            @Override
            public void error(int errorCode, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }
}
