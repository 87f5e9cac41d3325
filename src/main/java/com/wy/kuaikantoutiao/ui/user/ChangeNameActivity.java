/*
 * Updates the user's nickname. The name is trimmed, and an empty name is rejected locally. The
 * update is sent with the stored token, and on success the user info is fetched again before
 * returning to UserActivity. One "please wait" dialog stays open across both requests and is
 * dismissed by whichever callback ends the chain. Failures from either call go through showError,
 * where a token error clears the saved token and opens the login screen.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.wy.kuaikantoutiao.utils.TransferUtils;

/**
 * 修改昵称，成功后刷新用户信息并回到UserActivity(onNewIntent重新显示)
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("修改昵称");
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
                // Trimming means a name of only spaces counts as empty and is rejected.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("昵称不能为空");
                    // Returning here skips the request and keeps the screen open for another try.
                    return;
                }
                requestUpdate(name);
                break;
        }
    }

    private void requestUpdate(String name) {
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.user_nickname_update(SPUtils.getToken(getContext()), name, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                // The dialog is deliberately left open here. requestUserInfo's callbacks dismiss
                // it, so the user sees one continuous wait.
                requestUserInfo();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                showError(code, msg);
            }
        });
    }

    private void requestUserInfo() {
        // This call is made only after the update succeeds, so the refreshed info should include
        // the new nickname.
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                DialogUtils.dismiss();
                toast("修改成功");
                Intent intent = new Intent(getContext(), UserActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing UserActivity in the task and
                // delivers the intent to it, removing the screens above it.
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

    /**
     * Shared by both requests. Only API.TOKEN_ERROR gets special handling, and every other code
     * shows the server message.
     */
    private void showError(int code, String msg) {
        if (code == API.TOKEN_ERROR) {
            toast("登录失效，请重新登录");
            // The saved token is cleared before opening the login screen. This activity is not
            // finished here.
            SPUtils.saveToken(getContext(), null);
            TransferUtils.toLoginRegisterActivity(getContext());
        } else {
            toast(msg);
        }
    }
}
