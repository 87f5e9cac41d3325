/*
 * Changes the password by sending the old and new values with the stored token. Both values must
 * pass StringUtils.verifyPsw before any request is sent. On success the screen closes. On a token
 * error the saved token is cleared and the login screen opens, and any other error shows the
 * server message.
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
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

/**
 * 修改密码：原密码+新密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                // The && short-circuits, so the new password is checked only if the old one
                // passes. Both must pass before the request goes out.
                if (StringUtils.verifyPsw(getContext(), oldPwd) && StringUtils.verifyPsw(getContext(), newPwd)) {
                    requestUpdate(oldPwd, newPwd);
                }
                break;
        }
    }

    private void requestUpdate(String oldPwd, String newPwd) {
        DialogUtils.show(getContext(), "请等待");
        // The new password is passed before the old one, so the argument order matters when
        // editing this call.
        RequestHelper.user_psdupdate(SPUtils.getToken(getContext()), newPwd, oldPwd, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                DialogUtils.dismiss();
                toast("修改成功");
                finish();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                // A token error sends the user to log in again instead of just showing the
                // message.
                if (code == API.TOKEN_ERROR) {
                    toast("登录失效，请重新登录");
                    SPUtils.saveToken(getContext(), null);
                    TransferUtils.toLoginRegisterActivity(getContext());
                } else {
                    toast(msg);
                }
            }
        });
    }
}
