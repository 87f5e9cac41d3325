/*
 * Shows the login screen as two tabs in a ViewPager: SMS-code login and account-password login.
 * loadData fills the two lists that initData creates, so initData has to run first. Tab titles and
 * fragments are matched by position in those lists. The activity registers itself with
 * ActivityUtils during setup and removes itself on destroy. It also forwards activity results to
 * the share SDK, so third-party authorization started from a child fragment can finish.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginRegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_login)
    TabLayout tabLogin;

    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    private List<Fragment> mFragmentList;
    private List<String> mNameList;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void initData() {
        // Paired with the removeActivity call in onDestroy.
        ActivityUtils.addActivity(this);
        mFragmentList = new ArrayList<>();
        mNameList = new ArrayList<>();
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.login);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void loadData() {

        // Titles are added in the same order as the fragments below: position 0 is SMS login and
        // position 1 is account login.
        mNameList.add(getString(R.string.dxkj_login));
        mNameList.add(getString(R.string.zhmm_login));

        NoteLoginFragment noteFragment = new NoteLoginFragment();
        AccountLoginFragment accountFragment = new AccountLoginFragment();

        mFragmentList.add(noteFragment);
        mFragmentList.add(accountFragment);

        // 角标 0
        tabLogin.addTab(tabLogin.newTab().setText(mNameList.get(0)));
        // 角标 1
        tabLogin.addTab(tabLogin.newTab().setText(mNameList.get(1)));

        //初始化adapter参数
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), mFragmentList, mNameList);
        vpLogin.setAdapter(adapter);
        // Replaces the tabs added above with tabs built from the adapter's page titles, so tab and
        // page indexes match and swiping and tab taps stay in sync.
        tabLogin.setupWithViewPager(vpLogin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
        // Releases the status-bar helper and the share SDK resources held for this activity.
        ImmersionBar.with(this).destroy();
        UMShareAPI.get(this).release();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result of a QQ, WeChat or Weibo authorization screen launched from
        // NoteLoginFragment back to the share SDK, which reports it to that fragment's auth
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
