/*
 * Shows a tab strip of 17 fixed category names over a ViewPager, with one ProductFragment per tab.
 * Each fragment gets the tab's index as "product_tag" and Constant.BIG_BRAND as "col". initData
 * sets the title and creates the lists. loadData fills mTabNameList from the array and then builds
 * the fragments and tabs from it, so the names must exist before the fragments are created. The
 * search icon only shows a toast.
 */
package com.wy.kuaikantoutiao.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;
import com.wy.kuaikantoutiao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 品牌特卖
 **/

public class BrandFragment extends BaseFragment {

    @BindView(R.id.tab_category)
    TabLayout tabCategory;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<String> mTabNameList;
    private List<Fragment> mTabFragmentList;

    /**
     * Array order fixes each tab's index, and that index becomes the tab's product_tag, so
     * reordering changes which id each tab receives.
     */
    private String[] mTabNameArray = new String[]{"全部", "女装", "男装", "内衣", "美妆", "配饰", "鞋品", "箱包", "儿童", "母婴", "居家",  "美食", "数码", "家电", "其他", "车品", "文体"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhemmm;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void getBundle() {

    }

    @Override
    public void initData() {
        // This uses the bound tvTitle, so views must be bound before initData runs.
        tvTitle.setText("品牌特卖");
        mTabNameList = new ArrayList<>();
        mTabFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        //添加 Tab 标题
        getTabNameData();
        //添加 Tab 对应的 Fragment
        getTabFragmentData();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {

        ToastUtils.show(getContext(), "搜索");


    }

    private void getTabNameData() {
        // Arrays.asList returns a fixed-size list backed by the array. It replaces the ArrayList
        // made in initData, and adding to it would throw UnsupportedOperationException.
        mTabNameList = Arrays.asList(mTabNameArray);
    }

    private void getTabFragmentData() {
        // Creates one ProductFragment per name in the brand column. For example, tab 3
        // ("内衣") gets product_tag 3.
        for (int i = 0; i < mTabNameList.size(); i++) {
            ProductFragment productFragment = new ProductFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("product_tag", i);
            bundle.putInt("col", Constant.BIG_BRAND);
            productFragment.setArguments(bundle);
            mTabFragmentList.add(productFragment);
            tabCategory.addTab(tabCategory.newTab().setText(mTabNameList.get(i)));
        }

        //反射
        TabLayoutUtils.reflex(tabCategory);

        // The adapter gets both lists, so page i and title i describe the same tab.
        vpContent.setAdapter(new VPAdapter(getChildFragmentManager(), mTabFragmentList, mTabNameList));
        tabCategory.setupWithViewPager(vpContent);
    }
}
