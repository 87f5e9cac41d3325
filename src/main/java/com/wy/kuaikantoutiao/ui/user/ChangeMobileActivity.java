/*
 * First step of changing the phone number. It shows the current number from the "mobile" extra in
 * the form StringUtils.mobile produces. It can request an SMS code for that number and checks the
 * entered code with the server. A successful check opens NewMobileActivity and closes this screen.
 * Network calls show a blocking dialog that both callbacks dismiss, and failures show the server
 * message as a toast.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

/**
 * 修改手机号第一步：验证原手机号(extra "mobile")，通过后进入NewMobileActivity
 */
public class ChangeMobileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;
    /**
     * The number from the intent. It is used both for sending the code and for checking it, so a
     * missing extra sends null in both requests.
     */
    private String mMobile;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    public void getIntentValues() {
        mMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("修改手机号");
        tvMobile.setText(StringUtils.mobile(mMobile));
        // The countdown button is started explicitly in requestCode's success callback below.
        btnGetCode.setCanStart(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // One handler serves three views. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                requestCode();
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString();
                // The server check is made only when verifyCode accepts the entered text.
                // Otherwise nothing is sent.
                if (StringUtils.verifyCode(getContext(), code)) {
                    requestCheckCode(code);
                }
                break;
        }
    }

    private void requestCode() {
        DialogUtils.show(getContext(), "发送验证码");
        // On failure the timer is not started, so the user can ask for a code again at once.
        RequestHelper.user_smscode(mMobile, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                // The countdown starts only after the server confirms the code was sent.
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

    private void requestCheckCode(String code) {
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.user_checkcode(mMobile, code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                // Finishing after the navigation removes this step from the back stack, so Back
                // from the next screen skips it.
                TransferUtils.toNewMobileActivity(getContext());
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
