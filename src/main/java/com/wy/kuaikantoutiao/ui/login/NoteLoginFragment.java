/*
 * Logs the user in by phone number plus SMS code, or by QQ, WeChat or Sina Weibo authorization
 * through the share SDK. Clicks route through onViewClicked. The code button sends an SMS and
 * starts a countdown, the login button calls the quick-login endpoint, and the platform buttons
 * start an authorization whose result arrives in authListener. Both login paths save the returned
 * token and then call requestUserInfo, which reads it back. Every path that shows the progress
 * dialog dismisses it in its final callback. mUid, mType and mIsReg carry state from one callback
 * to the next.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.QuickLoginBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

import java.util.Map;

public class NoteLoginFragment extends BaseFragment {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_get_code)
    CountDownTimerButton btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private UMShareAPI mUMShareAPI;
    private Context mContext;
    /**
     * Platform user id from the latest successful authorization, passed to the bind-mobile screen
     * when the server answers 99.
     */
    private String mUid;
    private int mType;
    /**
     * Set only by the quick-login response. A value of 1 sends the user to the invite screen after
     * user info loads, instead of closing the activity.
     */
    private int mIsReg;

    @Override
    public void initData() {
        mContext = getContext();
        mUMShareAPI = UMShareAPI.get(mContext);
    }

    @Override
    public void initView() {
        // The countdown is started explicitly from requestCode's success callback.
        btnGetCode.setCanStart(false);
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
        return R.layout.fragment_note_login;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    /**
     * Shared by all three platform buttons. onStart shows the dialog, and onError, onCancel or the
     * network callbacks after onComplete dismiss it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform platform名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            DialogUtils.show(mContext, "请稍后");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The platform uid is sent to the server as the login key and kept for phone binding.
            mUid = data.get("uid");
            LogUtils.e("uid：" + mUid);
            LogUtils.e("platform：" + platform.getName());
            // 1、QQ   2、微信   3、新浪微博
            switch (platform.getName()) {
                case "wxsession":
                    mType = 2;
                    break;

                case "qq":
                    mType = 1;
                    break;

                case "sina":
                    mType = 3;
                    break;

            }
            for (Map.Entry<String, String> entry : data.entrySet()) {
                LogUtils.e("key：" + entry.getKey());
            }

            // On success the token is stored before requestUserInfo runs, because that call reads
            // the token back from SPUtils.
            RequestHelper.ThirdLogin(mUid, mType, new ResultCallBack<QuickLoginBean>() {
                @Override
                public void success(QuickLoginBean entity) {
                    SPUtils.saveToken(mContext, entity.getData().getToken());
                    requestUserInfo();
                }

                @Override
                public void error(int code, String msg) {
                    DialogUtils.dismiss();
                    // 返回 99 时跳转绑定手机号页面
                    if (code == 99) {
                        TransferUtils.toBindMobileActivity(mContext, mUid, mType);
                        // Returns early so no error toast appears over the bind screen.
                        return;
                    }
                    toast(msg);
                }
            });

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            DialogUtils.dismiss();
            LogUtils.e("授权失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogUtils.dismiss();

        }
    };

    @OnClick({R.id.linear_weixin, R.id.btn_login_register, R.id.tv_agreement, R.id.btn_get_code, R.id.linear_qq,
            R.id.linear_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linear_qq:
                mUMShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
                break;

            case R.id.linear_weibo:
                mUMShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, authListener);
                break;

            case R.id.linear_weixin:
                mUMShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);

                break;

            case R.id.btn_get_code:
                // The SMS request goes out only when the number passes the length check.
                if (verifyMobile(etMobile.getText().toString())) {
                    requestCode();
                }
                break;

            case R.id.btn_login_register:
                // && short-circuits: if the phone check fails, only its toast shows and the code
                // is not checked.
                if (verifyMobile(etMobile.getText().toString()) && verifyCode(etCode.getText().toString())) {
                    requestQuickLogin(etMobile.getText().toString(), etCode.getText().toString());
                }
                break;

            case R.id.tv_agreement:
                TransferUtils.toAgreementActivity(mContext);
                break;


        }

    }


    // 验证验证码格式
    private boolean verifyCode(String s) {
        // Only length is checked: "123" fails, while "1234" or anything longer passes.
        if (s.length() < 4) {
            toast("验证码格式错误");
            return false;
        }
        return true;
    }

    // 验证手机号格式
    private boolean verifyMobile(String s) {
        // Only length matters: a 10-character entry fails and 11 or more passes, whatever the
        // characters are.
        if (s.length() < 11) {
            toast("手机号格式错误");
            return false;
        }

        return true;

    }


    private void requestCode() {
        DialogUtils.show(mContext, "发送验证码");
        RequestHelper.user_smscode(etMobile.getText().toString(), new ResultCallBack<LoginOutBean>() {
            @Override
            public void success(LoginOutBean entity) {
                DialogUtils.dismiss();
                // The countdown starts only after the server accepts the request, so a failed send
                // does not start it.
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


    private void requestQuickLogin(String phone, String code) {
        DialogUtils.show(mContext, "正在登录");
        RequestHelper.QUICK_LOGIN(phone, code, new ResultCallBack<QuickLoginBean>() {
            @Override
            public void success(QuickLoginBean entity) {
                SPUtils.saveToken(mContext, entity.getData().getToken());
                // Remembered for requestUserInfo, which uses it to choose where to go after login.
                mIsReg = entity.getData().getIs_reg();
                requestUserInfo();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                // Every failure shows the wrong-code toast; the server's code and msg are not
                // shown.
                toast("验证码错误");
            }
        });

    }

    private void requestUserInfo() {
        // Reads the token saved by the login callback just before this call, so saving must happen
        // first.
        RequestHelper.user_userinfo(mContext, SPUtils.getToken(mContext), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean entity) {
                DialogUtils.dismiss();
                // A value of 1 opens the invite screen and leaves the host activity open. Any
                // other value finishes the host activity if the fragment is still attached.
                if (mIsReg == 1) {
                    TransferUtils.toInviteActivity(mContext, true);
                    return;
                }

                // getActivity() returns null once the fragment is detached, which can happen
                // before the network reply arrives.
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
