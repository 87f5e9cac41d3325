/*
 * Binds a phone number to an account that came from another sign-in. The uid and type from the
 * intent are sent along with the phone and SMS code in the bind request. Asking for a code sends
 * the phone and type, and the button's countdown starts only after that request succeeds. A
 * successful bind saves the returned token and fetches the profile with it, then finishes every
 * activity ActivityUtils tracks and this one.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.QuickLoginBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.ActivityUtils;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

/**
 * 三方登录返回99时绑定手机号。uid、type(1 QQ，2 微信，3 新浪)由NoteLoginFragment传入
 */
public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;
    private String mUid;
    private int mType;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void getIntentValues() {
        mUid = getIntent().getStringExtra("uid");
        // type defaults to 0 when the extra is missing, and that value is sent unchanged with both
        // the code request and the bind request.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("绑定手机号");
        btnGetCode.setCanStart(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_bind})
    public void onViewClicked(View view) {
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
            case R.id.btn_bind:
                String code = etCode.getText().toString();
                // Binding needs both a valid phone and a code, and either validator returning
                // false blocks the request.
                if (StringUtils.verifyMobile(getContext(), mobile) && StringUtils.verifyCode(getContext(), code)) {
                    requestBind(mobile, code);
                }
                break;
        }
    }

    private void requestCode(String mobile) {
        DialogUtils.show(getContext(), "发送验证码");
        RequestHelper.user_smscode(mobile, mType, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                // The countdown starts only once the server confirms the send, so a failed request
                // never starts it.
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

    private void requestBind(String mobile, String code) {
        DialogUtils.show(getContext(), "正在绑定");
        RequestHelper.BindMobile(mUid, mType, mobile, code, new ResultCallBack<QuickLoginBean>() {
            @Override
            public void success(QuickLoginBean bean) {
                // The dialog stays open here because requestUserInfo dismisses it. The token is
                // stored first because that request reads it from SPUtils.
                SPUtils.saveToken(getContext(), bean.getData().getToken());
                requestUserInfo();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    private void requestUserInfo() {
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                DialogUtils.dismiss();
                // finishAll closes the activities that ActivityUtils tracks, and this one is then
                // finished explicitly.
                ActivityUtils.finishAll();
                finish();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }
}
