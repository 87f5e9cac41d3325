/*
 * Binds an Alipay account to the signed-in user through a chain of three requests. First an SMS
 * code is sent to the mobile number held in the saved user info. Then the account text and the
 * entered code are submitted with the saved token. On success the user info is fetched again
 * before the screen returns its result and closes. One loading dialog spans the update and the
 * user-info fetch and is dismissed in whichever callback ends the chain; a token error in either
 * server step clears the token and opens login.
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
 * 绑定支付宝，验证码发到当前手机号。WithdrawActivity用startActivityForResult(400)打开，
 * 成功后返回resultCode 400和"zfb"
 */
public class ChangeZFBActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;
    /**
     * Trimmed account text captured when confirm is tapped; requestUpdate sends it and the result
     * Intent returns it, so it must be set before requestUpdate runs.
     */
    private String mZfb;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_zfb;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("绑定支付宝");
        // The countdown is begun explicitly by startTimer in requestCode's success callback, only
        // after the server confirms the send.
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                requestCode();
                break;
            case R.id.btn_sure:
                // Only the account is trimmed; the code is passed exactly as typed.
                mZfb = etZfb.getText().toString().trim();
                String code = etCode.getText().toString();
                // The && short-circuits, so the code is validated only when the account passes,
                // and no request is sent if either check fails.
                if (StringUtils.verifyZfb(getContext(), mZfb) && StringUtils.verifyCode(getContext(), code)) {
                    requestUpdate(code);
                }
                break;
        }
    }

    private void requestCode() {
        DialogUtils.show(getContext(), "发送验证码");
        // The code goes to the saved user's mobile, not to a typed number, so SPUtils.getUserInfo
        // must return user info here.
        RequestHelper.user_smscode(SPUtils.getUserInfo(getContext()).getMobile(), new ResultCallBack<LoginOutBean>() {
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

    private void requestUpdate(String code) {
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.user_zhifubao(SPUtils.getToken(getContext()), mZfb, code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                // The dialog is left showing; requestUserInfo dismisses it, so the screen closes
                // only after the user info reloads.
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
                Intent data = new Intent();
                data.putExtra("zfb", mZfb);
                // Set before finish so a caller that used startActivityForResult receives code 400
                // and the account under "zfb".
                setResult(400, data);
                // 从UserActivity打开时回到它(onNewIntent重新显示)
                if (getCallingActivity() == null) {
                    Intent intent = new Intent(getContext(), UserActivity.class);
                    // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                    // UserActivity and hands it this intent instead of creating a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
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
        // Shared by both server steps: a token error clears the saved token before opening login,
        // and any other code only shows the server message.
        if (code == API.TOKEN_ERROR) {
            toast("登录失效，请重新登录");
            SPUtils.saveToken(getContext(), null);
            TransferUtils.toLoginRegisterActivity(getContext());
        } else {
            toast(msg);
        }
    }
}
