/*
 * Shows two tabbed lists, income/expense records and withdrawal records, for the account type
 * given in the "type" Intent extra. getIntentValues reads that type into mType, and loadData
 * builds two fragments that each carry it in their arguments. loadData then hands both fragments
 * and their tab names to VPAdapter and links the TabLayout to the ViewPager. loadData relies on
 * initData having created both lists first, or its first add would fail with a
 * NullPointerException.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_category)
    TabLayout tabCategory;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Defaults to 0 when the launching Intent has no "type" extra; MyAssetsActivity sends 1 or 2.
     */
    private int mType;
    private List<Fragment> mTabFragmentList;
    private List<String> mTabNameList;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_detail;
    }

    @Override
    public void initData() {
        mTabFragmentList = new ArrayList<>();
        mTabNameList = new ArrayList<>();
    }

    @Override
    public void getIntentValues() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        tvTitle.setText("资金明细");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Names and fragments are index-aligned: position 0 is income/expense and position 1 is
        // withdrawals, and the two getText calls below rely on that order.
        mTabNameList.add("收支明细");
        mTabNameList.add("提现明细");
        IncomeExpendFragment incomeExpendFragment = new IncomeExpendFragment();
        WithdrawDepositFragment withdrawDepositFragment = new WithdrawDepositFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        incomeExpendFragment.setArguments(bundle);
        // A second Bundle is built so the two fragments do not share one arguments object.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", mType);
        withdrawDepositFragment.setArguments(bundle1);
        mTabFragmentList.add(incomeExpendFragment);
        mTabFragmentList.add(withdrawDepositFragment);
        tabCategory.addTab(tabCategory.newTab().setText(mTabNameList.get(0)));
        tabCategory.addTab(tabCategory.newTab().setText(mTabNameList.get(1)));
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager(), mTabFragmentList, mTabNameList);
        vpContent.setAdapter(vpAdapter);
        TabLayoutUtils.reflex(tabCategory);
        tabCategory.setupWithViewPager(vpContent);
    }

    /**
     * Bound to the back button by the generated binding class through a debounced listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
