/*
 * Password login screen that runs two requests in sequence. The login reply yields a token, which
 * is saved and then used by a profile request, and the hosting activity is finished only when that
 * second request succeeds. The progress dialog opened before the first request stays up across
 * both requests. It is dismissed on each failure branch and when the profile request ends.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.QuickLoginBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.register.ForgetPasswordActivity;
import com.wy.kuaikantoutiao.utils.AesEncryptionUtil;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录：{"mobile","password"} AES加密后提交，返回的data解密后是QuickLoginBean
 */
public class AccountLoginFragment extends BaseFragment {

    // 与TaoBaoOrderHelper相同的密钥
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    private Context mContext;

    @Override
    public void initData() {
        // mContext is null until initData runs, and every click path below uses it for validation,
        // dialogs or requests.
        mContext = getContext();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getBundle() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String mobile = etMobile.getText().toString();
                String password = etPassword.getText().toString();
                // The request goes out only when both validators return true. On false nothing
                // else happens here.
                if (StringUtils.verifyMobile(mContext, mobile) && StringUtils.verifyPsw(mContext, password)) {
                    requestLogin(mobile, password);
                }
                break;
            case R.id.tv_forget_password:
                TransferUtils.toForgetPasswordActivity(mContext);
                break;
            case R.id.tv_register:
                // 注册与忘记密码共用一个页面
                Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
                intent.putExtra("isRegister", true);
                startActivity(intent);
                break;
        }
    }

    private void requestLogin(String mobile, String password) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            // The whole JSON object is encrypted rather than each field, so the request carries a
            // single ciphertext string. A JSONException returns here before any dialog is shown.
            data = AesEncryptionUtil.encrypt(jsonObject.toString(), AES_KEY, AES_IV);
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
            return;
        }
        DialogUtils.show(mContext, "正在登录");
        RequestHelper.user_login(data, new ResultCallBack<String>() {
            @Override
            public void success(String result) {
                // The reply body is itself ciphertext and is decrypted with the same key and IV
                // before parsing.
                String json = AesEncryptionUtil.decrypt(result, AES_KEY, AES_IV);
                LogUtils.e("账号登录：" + json);
                // bean stays null when Gson rejects the text, and Gson also returns null for empty
                // input. Both cases end in the generic failure toast.
                QuickLoginBean bean = null;
                try {
                    bean = new Gson().fromJson(json, QuickLoginBean.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.e(e.getMessage());
                }
                if (bean == null) {
                    DialogUtils.dismiss();
                    toast("登录失败");
                    return;
                }
                // A non-success code shows the server's message and stops. On success the dialog
                // is deliberately left open, because requestUserInfo dismisses it later.
                if (bean.getCode() != API.SUCCESS) {
                    DialogUtils.dismiss();
                    toast(bean.getMsg());
                    return;
                }
                // The token must be saved before requestUserInfo runs, because that method reads
                // it back from SPUtils rather than taking it as an argument.
                SPUtils.saveToken(mContext, bean.getData().getToken());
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
        // The profile reply is not read here. Success only closes the dialog and the hosting
        // activity.
        RequestHelper.user_userinfo(mContext, SPUtils.getToken(mContext), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean entity) {
                DialogUtils.dismiss();
                // getActivity() is null if the fragment was detached while the request ran, and
                // finishing is skipped in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }
}
