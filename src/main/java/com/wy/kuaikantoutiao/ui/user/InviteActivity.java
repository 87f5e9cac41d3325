/*
 * Loads the user's own invite code when the screen starts and keeps it in mInviteCode, which the
 * share action reads. Submitting an inviter's code validates the code, posts it with the saved
 * token and shows the server's message. It then reloads the user info and closes the screen. The
 * isReg extra decides at start whether all other activities are finished and whether the skip
 * button is visible.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.InviteBean;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.ActivityUtils;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.ShareUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

/**
 * 邀请：显示自己的邀请码并分享，填写邀请人的邀请码。isReg 为 true（刚注册）时可以跳过。
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_skip)
    Button btnSkip;

    /**
     * Read from the "isReg" extra; false when the extra is absent.
     */
    private boolean mIsReg;
    /**
     * Null until loadData's request succeeds.
     */
    private String mInviteCode;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void getIntentValues() {
        // initView reads this flag to show or hide the skip button.
        mIsReg = getIntent().getBooleanExtra("isReg", false);
        // 刚注册：登录流程到此结束，关闭登录页
        if (mIsReg) ActivityUtils.finishAll();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("邀请");
        // GONE also removes the skip button from the layout, not only from view.
        btnSkip.setVisibility(mIsReg ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        RequestHelper.user_invitecode(SPUtils.getToken(getContext()), new ResultCallBack<InviteBean>() {
            @Override
            public void success(InviteBean bean) {
                // Stored as well as shown, because sharing sends this field, not the TextView's
                // text.
                mInviteCode = bean.getData().getInvitecode();
                tvInviteCode.setText(mInviteCode);
            }

            @Override
            public void error(int code, String msg) {
                toast(msg);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_share, R.id.btn_sure, R.id.btn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and skip both just finish; skipping submits no code.
            case R.id.btn_skip:
                finish();
                break;
            case R.id.btn_share:
                // Sharing does nothing until the code has loaded; isEmpty covers both null and "".
                if (!TextUtils.isEmpty(mInviteCode)) {
                    ShareUtils.text(getContext(), "我的邀请码：" + mInviteCode);
                }
                break;
            case R.id.btn_sure:
                // Trimmed before validation, and no request is sent when verifyYqm rejects it.
                String code = etCode.getText().toString().trim();
                if (StringUtils.verifyYqm(getContext(), code)) {
                    addInviteCode(code);
                }
                break;
        }
    }

    /**
     * 提交邀请人的邀请码，成功后刷新用户信息
     */
    private void addInviteCode(String code) {
        // One dialog spans both requests and is dismissed in whichever callback ends the chain.
        DialogUtils.show(getContext(), "请等待");
        RequestHelper.invitecode_add(SPUtils.getToken(getContext()), code, new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean bean) {
                // Shows the server's message from the add response before the reload starts.
                toast(bean.getMsg());
                // The screen closes only after the reload succeeds; if the reload fails, the toast
                // shows its error and the screen stays open.
                RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
                    @Override
                    public void success(UserInfoBean bean) {
                        DialogUtils.dismiss();
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        DialogUtils.dismiss();
                        toast(msg);
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }
}
