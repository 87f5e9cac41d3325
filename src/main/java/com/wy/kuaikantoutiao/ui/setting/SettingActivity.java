/*
 * Implements the settings screen. initData caches the AlibcLogin singleton and the stored user,
 * and initView shows the version and authorization state from them. All clicks go through
 * onViewClicked, which dispatches by view id. The screen records whether UserActivity reported a
 * change and passes result 102 back on exit. Logging out clears the AlibcLogin session, cookies,
 * the saved token and any authorized social accounts, then finishes the screen. Sharing uses the
 * cached invite code or fetches one with the saved token.
 */
package com.wy.kuaikantoutiao.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.allen.library.SuperTextView;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.InviteCodeBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.user.UserActivity;
import com.wy.kuaikantoutiao.ui.user.WebActivity;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.GlideCacheUtil;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.ShareUtils;

import java.util.Map;

/**
 * Extends BaseActivity, which decides when getLayoutId, initData, initView and the other hooks are
 * called.
 */
public class SettingActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  FrameLayout ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_user_info)
  SuperTextView tvUserInfo;
  @BindView(R.id.tv_taobao_accredit)
  SuperTextView tvTaobaoAccredit;
  @BindView(R.id.tv_clear_cache)
  SuperTextView tvClearCache;
  @BindView(R.id.tv_share_app)
  SuperTextView tvShareApp;
  @BindView(R.id.tv_version)
  SuperTextView tvVersion;
  @BindView(R.id.tv_about_us)
  SuperTextView tvAboutUs;
  @BindView(R.id.btn_login_out)
  Button btnLoginOut;
  /**
   * Set in initData. initView and every click path dereference it, so initData must have run
   * before them.
   */
  private AlibcLogin mAlibcLogin;
  /**
   * This is read once from SPUtils. It is not reloaded when UserActivity returns, so share() uses
   * the invite code as it was when the screen opened.
   */
  private UserInfoBean.DataBean mUser;
  /**
   * This becomes true only when a child activity returns result code 102. It then decides whether
   * the back button reports 102 to the caller.
   */
  private boolean mIsChange;

  @Override
  public Activity getContext() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public void getIntentValues() {

  }

  @Override
  public void initData() {
    mAlibcLogin = AlibcLogin.getInstance();
    mUser = SPUtils.getUserInfo(getContext());
  }

  @Override
  public void initView() {
    tvTitle.setText("设置");
    // getLocalVersionName returns an empty string on failure, in which case the label reads just
    // "v".
    tvVersion.setRightString("v" + getLocalVersionName(getContext()));
    // The label is chosen once here. Later changes come only from the login and logout callbacks,
    // which rewrite the same right-hand string.
    if (mAlibcLogin.isLogin()) {
      tvTaobaoAccredit.setRightString("已授权");
    } else {
      tvTaobaoAccredit.setRightString("点击去授权");
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void loadData() {

  }

  /**
   * The ids listed here must match the cases below. An id listed but not handled does nothing, and
   * one handled but not listed is never clicked.
   */
  @OnClick({R.id.iv_back, R.id.tv_user_info, R.id.tv_taobao_accredit, R.id.tv_clear_cache, R.id.tv_share_app, R.id.tv_version, R.id.tv_about_us, R.id.btn_login_out})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Result 102 is passed up only if UserActivity reported a change. Otherwise the caller
        // gets the default result.
        if (mIsChange) {
          setResult(102);
        }
        finish();
        break;
      case R.id.tv_user_info:
        // The request code is 102, but onActivityResult checks only the result code.
        startActivityForResult(new Intent(getContext(), UserActivity.class), 102);
        break;
      case R.id.tv_taobao_accredit:
        // The same row toggles: if a session exists it asks to revoke it, otherwise it starts
        // login.
        if (mAlibcLogin.isLogin()) {
          showTaobaoLoginOutDialog();
        } else {
          loginTaobao();
        }
        break;
      case R.id.tv_clear_cache:
        DialogUtils.show(getContext(), "清除缓存");
        GlideCacheUtil.getInstance().clearImageAllCache(getContext());
        // The dialog is dismissed after a fixed 3000 ms rather than on a completion signal. The
        // cache size is then re-read and shown in the same row.
        tvClearCache.postDelayed(new Runnable() {
          @Override
          public void run() {
            DialogUtils.dismiss();
            tvClearCache.setRightString(GlideCacheUtil.getInstance().getCacheSize(getContext()));
          }
        }, 3000);
        break;
      case R.id.tv_share_app:
        share();
        break;
      case R.id.tv_version:
        // Hands the upgrade check to Bugly's Beta module. Nothing else on this screen changes.
        Beta.checkUpgrade();
        break;
      case R.id.tv_about_us:
        toAboutUs();
        break;
      case R.id.btn_login_out:
        showLoginOutDialog();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any child returning 102 sets the flag, whatever the request code was. The flag is never
    // reset while the screen is open.
    if (resultCode == 102) {
      mIsChange = true;
    }
  }

  private void toAboutUs() {
    Intent intent = new Intent(getContext(), WebActivity.class);
    // WebActivity picks its page from the "flag" extra. Here it receives Constant.ABOUT_US.
    intent.putExtra("flag", Constant.ABOUT_US);
    startActivity(intent);
  }

  private void share() {
    // With a cached invite code the text is shared at once. Otherwise the code is requested with
    // the saved token, and the progress dialog is dismissed on both success and error before
    // sharing or showing a toast.
    if (mUser.getInvitecode() != null) {
      ShareUtils.text(getContext(), "http://h5.share.example/invite/index.html?invitecode=" + mUser.getInvitecode());
    } else {
      DialogUtils.show(getContext(), "");
      RequestHelper.InviteCode(SPUtils.getToken(getContext()), new ResultCallBack<InviteCodeBean>() {
        @Override
        public void success(InviteCodeBean bean) {
          DialogUtils.dismiss();
          ShareUtils.text(getContext(), "http://h5.share.example/invite/index.html?invitecode=" + bean.getData().getInvitecode());
        }

        @Override
        public void error(int code, String error) {
          DialogUtils.dismiss();
          toast("分享错误");
        }
      });
    }
  }

  /**
   * Reads versionName for this package through PackageManager. It returns an empty string if the
   * package lookup throws NameNotFoundException.
   */
  public static String getLocalVersionName(Context ctx) {
    String versionName = "";
    try {
      versionName = ctx.getApplicationContext().getPackageManager()
          .getPackageInfo(ctx.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * Asks for confirmation before loginOutTaobao. The label is updated only if the logout callback
   * succeeds.
   */
  private void showTaobaoLoginOutDialog() {
    new AlertDialog.Builder(getContext())
        .setMessage("确定取消授权淘宝吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            loginOutTaobao();
            dialog.dismiss();
          }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }

  /**
   * Confirms before the full logout sequence. The dialog is dismissed first, then sessions,
   * cookies, token and social authorizations are cleared in turn.
   */
  private void showLoginOutDialog() {
    new AlertDialog.Builder(getContext())
        .setMessage("确定要退出登录吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The AlibcLogin logout runs only when a session exists. Its callback may arrive after
            // this activity has finished.
            if (mAlibcLogin.isLogin()) {
              loginOutTaobao();
            }
            CookieManager.getInstance().removeAllCookie();
            // Saving a null token is how the stored login is cleared.
            SPUtils.saveToken(getContext(), null);
            // Each of the five platforms is checked separately, and deleteOauth is called only for
            // those currently authorized. All results go to authListener.
            if (UMShareAPI.get(getContext()).isAuthorize(getContext(), SHARE_MEDIA.WEIXIN)) {
              UMShareAPI.get(getContext()).deleteOauth(getContext(), SHARE_MEDIA.WEIXIN, authListener);
            }
            if (UMShareAPI.get(getContext()).isAuthorize(getContext(), SHARE_MEDIA.WEIXIN_FAVORITE)) {
              UMShareAPI.get(getContext()).deleteOauth(getContext(), SHARE_MEDIA.WEIXIN_FAVORITE, authListener);
            }
            if (UMShareAPI.get(getContext()).isAuthorize(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE)) {
              UMShareAPI.get(getContext()).deleteOauth(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, authListener);
            }
            if (UMShareAPI.get(getContext()).isAuthorize(getContext(), SHARE_MEDIA.QQ)) {
              UMShareAPI.get(getContext()).deleteOauth(getContext(), SHARE_MEDIA.QQ, authListener);
            }
            if (UMShareAPI.get(getContext()).isAuthorize(getContext(), SHARE_MEDIA.SINA)) {
              UMShareAPI.get(getContext()).deleteOauth(getContext(), SHARE_MEDIA.SINA, authListener);
            }
            // Finishes right away without waiting for the asynchronous logout and deleteOauth
            // callbacks.
            finish();
          }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }


  /**
   * On success only the label changes. On failure the code and message are only logged.
   */
  private void loginTaobao() {
    mAlibcLogin.showLogin(getContext(), new AlibcLoginCallback() {
      @Override
      public void onSuccess() {
        LogUtils.e("授权成功");
        tvTaobaoAccredit.setRightString("已授权");
      }

      @Override
      public void onFailure(int code, String msg) {
        LogUtils.e("授权失败" + code + msg);
      }
    });
  }


  /**
   * Mirrors loginTaobao: on success the label goes back to its unauthorized text, and on failure
   * the code and message are only logged.
   */
  private void loginOutTaobao() {
    mAlibcLogin.logout(getContext(), new LogoutCallback() {
      @Override
      public void onSuccess() {
        LogUtils.e("取消授权成功");
        tvTaobaoAccredit.setRightString("点击去授权");
      }

      @Override
      public void onFailure(int code, String msg) {
        LogUtils.e("取消授权失败" + code + msg);
      }
    });
  }

  /**
   * Shared by every deleteOauth call in showLoginOutDialog. Only onCancel does anything, and that
   * is logging.
   */
  UMAuthListener authListener = new UMAuthListener() {
    /**
     * @desc 授权开始的回调
     * @param platform 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * @desc 授权成功的回调
     * @param platform 平台名称
     * @param action 行为序号
     * @param data 用户资料返回
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    /**
     * @desc 授权失败的回调
     * @param platform 平台名称
     * @param action 行为序号
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    /**
     * @desc 授权取消的回调
     * @param platform 平台名称
     * @param action 行为序号
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      // Logs a fixed message plus the platform name when the call is cancelled.
      LogUtils.e("取消授权成功" + platform.getName());
    }
  };
}
