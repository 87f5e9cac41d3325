/*
 * Hosts two search tabs in a ViewPager, the first showing LocalSearchFragment and the second
 * AllSearchFragment. initData builds the tab titles and the fragments as two parallel lists.
 * initView hands both lists to VPAdapter and links the tab bar to the pager, so initData must run
 * first. The back button just closes the screen.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tab_content)
    XTabLayout tabContent;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private List<Fragment> mTabFragmentList;
    private List<String> mTabNameList;

    @Override
    public void getIntentValues() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        mTabFragmentList = new ArrayList<>();
        mTabNameList = new ArrayList<>();
        LocalSearchFragment localSearchFragment = new LocalSearchFragment();
        AllSearchFragment allSearchFragment = new AllSearchFragment();

        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length. Index 0 is the local search and index 1 the full search.
        mTabNameList.add(getString(R.string.hao_quan_search));
        mTabNameList.add(getString(R.string.all_search));

        for (int i = 0; i < mTabNameList.size(); i++) {
            tabContent.addTab(tabContent.newTab().setText(mTabNameList.get(i)));
        }

        mTabFragmentList.add(localSearchFragment);
        mTabFragmentList.add(allSearchFragment);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void initView() {
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), mTabFragmentList, mTabNameList);
        vpContent.setAdapter(adapter);
        // Links page swipes and tab taps to each other.
        tabContent.setupWithViewPager(vpContent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
