/*
 * Shows the user's orders as tabs, one per entry in mOrderCategoryArray, with each tab backed by
 * its own OrderFragment in a ViewPager. initData creates the empty fragment list. loadData then
 * replaces the name list with the category array and calls getOrderFragmentData. That method
 * builds a fragment and a tab per name, hands both lists to VPAdapter and links the TabLayout to
 * the pager. The back control closes the screen and tvNoOrder opens DemandOrderActivity, and both
 * clicks reach onViewClicked through listeners set by MyOrderActivity_ViewBinding.
 */
package com.wy.kuaikantoutiao.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_order)
    TextView tvNoOrder;
    @BindView(R.id.tab_category)
    TabLayout tabCategory;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;

    private List<Fragment> mCategoryFragmentList;
    private List<String> mCategoryNameList;

    /**
     * The index of each entry becomes the "type" argument of its OrderFragment, which sends it to
     * the server. Reordering these entries changes which category each tab requests.
     */
    private String[] mOrderCategoryArray = {"全部", "已付款", "已收货", "已结算"};

    @OnClick({R.id.iv_back, R.id.tv_no_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_no_order:
                DemandOrderActivity.toDemandOrderActivity(getContext());
                break;
        }
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.my_order);
        // Forced visible here whatever the layout's starting state, so the link to
        // DemandOrderActivity is always offered.
        tvNoOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mCategoryFragmentList = new ArrayList<>();
        mCategoryNameList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // Arrays.asList returns a fixed-size list backed by the array, so nothing may be added to
        // this list later. It replaces the empty list made in initData.
        mCategoryNameList = Arrays.asList(mOrderCategoryArray);
        getOrderFragmentData();
    }

    private void getOrderFragmentData() {
        // One tab and one OrderFragment per category; the fragment reads its category from the "type" argument
        for (int i = 0; i < mCategoryNameList.size(); i++) {
            OrderFragment f = new OrderFragment();
            Bundle b = new Bundle();
            b.putInt("type", i);
            f.setArguments(b);

            // getOrderFragmentData relies on initData having created this list; fragment i and
            // name i share the same index.
            mCategoryFragmentList.add(f);
            tabCategory.addTab(tabCategory.newTab().setText(mCategoryNameList.get(i)));
        }
        TabLayoutUtils.reflex(tabCategory);
        // The adapter gets both lists, so page i uses fragment i and is titled with name i.
        vpContent.setAdapter(new VPAdapter(getSupportFragmentManager(), mCategoryFragmentList, mCategoryNameList));
        // setupWithViewPager rebuilds the tab row from the pager's adapter, so the tab titles come
        // from VPAdapter from here on.
        tabCategory.setupWithViewPager(vpContent);
    }
}
