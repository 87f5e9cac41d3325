/*
 * Shows the signed-in user's profile on a "me" screen and sends taps on its rows to other screens.
 * Each onStart checks the stored token: with none it shows the logged-out name and posts a
 * MainEvent, otherwise it reads the cached user from SPUtils and fills the header through setUser.
 * Every tap goes through onViewClicked, which sends a user without a token to login before
 * anything else. Results from child activities are read by result code to reset or refresh the
 * header, and the Taobao row asks Alibc for authorization when no Alibc session exists.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseApplicaiton;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.eventbus.MainEvent;
import com.wy.kuaikantoutiao.ui.user.OwnBuyActivity;
import com.wy.kuaikantoutiao.ui.user.PartnerActivity;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_grade)
    TextView tvVipGrade;

    @BindView(R.id.tv_order)
    SuperTextView tvOrder;
    @BindView(R.id.tv_money)
    SuperTextView tvMoney;
    @BindView(R.id.tv_invite)
    SuperTextView tvInvite;
    @BindView(R.id.tv_partner)
    SuperTextView tvPartner;
    @BindView(R.id.tv_history)
    SuperTextView tvHistory;
    @BindView(R.id.tv_taobao)
    SuperTextView tvTaobao;
    /**
     * Set in initData from getContext(); onStart, onViewClicked and setUser all read it, so they
     * rely on initData having run first.
     */
    private Context mContext;
    /**
     * Alibc login singleton, held so toMyTaobao and loginTaobao query the same instance about the
     * Taobao session.
     */
    private AlibcLogin mAlibcLogin;
    /**
     * Last user read from SPUtils; while it is null the header keeps whatever it last showed.
     */
    private UserInfoBean.DataBean mUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initData() {
        mContext = getContext();
        mAlibcLogin = AlibcLogin.getInstance();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Runs on every return to this fragment, so profile changes saved to SPUtils elsewhere show up
     * here. When a token exists but no user is cached, the header is left untouched.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (TransferUtils.tokenEmpty(mContext)) {
            tvUserName.setText("未登录");
            EventBus.getDefault().post(new MainEvent());
        } else {
            mUser = SPUtils.getUserInfo(mContext);
            if (mUser != null) setUser(mUser);
        }
    }

    @OnClick({R.id.iv_user_head, R.id.tv_money, R.id.tv_invite, R.id.tv_order, R.id.iv_setting,
            R.id.tv_partner, R.id.ll_login, R.id.tv_taobao, R.id.tv_history, R.id.tv_own_buy})
    public void onViewClicked(View view) {
        // Checked before the switch, so without a token every bound view, settings included, opens
        // login instead.
        if (TransferUtils.tokenEmpty(mContext)) {
            TransferUtils.toLoginRegisterActivity(mContext);
            return;
        }

        // ll_login has no case here, so once a token exists a tap on it does nothing past the
        // check above.
        switch (view.getId()) {
            case R.id.iv_setting:
                TransferUtils.toSettingActivity(mContext); //设置
                break;
            case R.id.iv_user_head:
                TransferUtils.toUserActivity(mContext); //用户信息
                break;
            case R.id.tv_money:
                TransferUtils.toMyAssetsActivity(mContext); //我的资产
                break;
            case R.id.tv_invite:
                TransferUtils.toInviteActivity(mContext, false); //邀请
                break;
            case R.id.tv_partner:
                toPartner(); //合伙人
                break;
            case R.id.tv_order:
                TransferUtils.toMyOrderActivity(mContext);   //我的订单
                break;
            case R.id.tv_history:
                TransferUtils.toHistoryActivity(mContext);  //历史
                break;
            case R.id.tv_taobao:
                toMyTaobao();   //我的淘宝
                break;
            case R.id.tv_own_buy:
                toOwnBuy();     //自购
                break;
        }
    }

    @Override
    public void getBundle() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any result that reaches this fragment with
        // 100 or 101 triggers these updates.
        switch (resultCode) {
            case 100:
                // 退出登陆
                initUser();
                break;
            case 101:
                // 修改用户信息
                if (mContext != null) {
                    mUser = SPUtils.getUserInfo(mContext);
                }
                if (mUser != null) setUser(mUser);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化用户信息
     */
    private void initUser() {
        // Resets every header field that setUser can change, including making the invite row
        // visible again, since setUser only ever hides it.
        tvUserName.setText("未登录");
        tvVipGrade.setText(getString(R.string.v0));
        tvMoney.setRightString("0元");
        tvInvite.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.ic_head).into(ivUserHead);
    }

    /**
     * 设置用户信息
     *
     * @param dataBean UserInfoBean.DataBean
     */
    private void setUser(UserInfoBean.DataBean dataBean) {
        // 是否隐藏邀请码
        if (dataBean.getRegdays() > 15)
            tvInvite.setVisibility(View.GONE);
        // Either rule hides the invite row: more than 15 registration days, or any nonzero
        // inviter. Nothing in setUser shows it again, so it stays hidden until initUser runs.
        if (dataBean.getInviter() != 0)
            tvInvite.setVisibility(View.GONE);

        tvUserName.setText(dataBean.getNickname());
        tvVipGrade.setText("VIP" + dataBean.getLevel());
        // Both values arrive as strings, and a null or non-numeric one makes parseDouble throw.
        // Example: "12.5" plus "3.456" is 15.956; times 100 rounds to 1596, shown as "15.96元". A
        // whole sum such as 15 prints as "15.0元" because a double is concatenated.
        double amount = Double.parseDouble(dataBean.getAmount()) +
                Double.parseDouble(dataBean.getEarnamount());
        // Rounded to cents, so 0.1 and 0.2 show "0.3元" and not the sum's binary noise.
        tvMoney.setRightString(Math.round(amount * 100) / 100.0 + "元");
        // With an empty image string the current head image stays, so an earlier user's picture
        // remains until initUser resets it.
        if (!TextUtils.isEmpty(dataBean.getImage())) {
            LogUtils.e(dataBean.getImage());
            Glide.with(mContext).load(dataBean.getImage())
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivUserHead.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * 到合伙人页面
     */
    private void toPartner() {
        startActivity(new Intent(getContext(), PartnerActivity.class));
    }

    /**
     * 到 自购
     */
    private void toOwnBuy() {
        startActivity(new Intent(getContext(), OwnBuyActivity.class));
    }

    /**
     * 阿里百川授权，我的淘宝
     */
    private void toMyTaobao() {
        // Only a live Alibc session opens the page; without one the tap starts authorization only,
        // and the user must tap again afterwards.
        if (mAlibcLogin.isLogin()) {
            AlibcPage page = new AlibcPage("https://h5.m.taobao.com/mlapp/mytaobao.html");
            AlibcShowParams params = new AlibcShowParams(OpenType.H5, false);
            // Both callbacks are empty, so the page's outcome leaves this screen unchanged.
            AlibcTrade.show(getActivity(), page, params, BaseApplicaiton.taokeParams,
                    null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(TradeResult tradeResult) {
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
            return;
        }
        // 进行授权
        loginTaobao();
    }

    /**
     * Shows the Alibc authorization UI; success toasts and logs the session, failure logs the code
     * and message, and neither opens the Taobao page.
     */
    private void loginTaobao() {
        mAlibcLogin.showLogin(getActivity(), new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                toast("淘宝授权成功");
                LogUtils.e("授权成功: " + AlibcLogin.getInstance().getSession());
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("授权失败" + code + msg);
            }
        });
    }
}
