/*
 * Hosts the discovery screen: a ViewPager of four child fragments under a tab bar. loadData builds
 * a list of tab titles and a list of fragments in the same order and hands both to VPAdapter. It
 * then links the tab bar to the pager, so the tabs are taken from the pager's adapter.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.ui.FreePostFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_category)
    XTabLayout tabCategory;
    //Fragment集合
    private List<Fragment> mFragmentList;
    //FragmentName列表
    private List<String> mFragmentNameList;

    @Override
    public void getBundle() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentNameList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean repeatView() {
        return  false;
    }

    @Override
    public void initListener() {

    }

    /**
     * Runs after initData, which creates the two lists. Each call appends four more names and four
     * more fragments to them.
     */
    @Override
    public void loadData() {

        //添加Name数据
        mFragmentNameList.add("达人说");
        mFragmentNameList.add("好货专场");
        mFragmentNameList.add("精选单品");
        mFragmentNameList.add("精编文案");
        //创建Fragment
        ExpertSayFragment expertSayFragment = new ExpertSayFragment();
        GoodProductFragment goodProductFragment = new GoodProductFragment();
        ChoicenessProductFragment choicenessProductFragment = new ChoicenessProductFragment();
        FreePostFragment freePostFragment = new FreePostFragment();
        //添加Fragment到集合
        mFragmentList.add(expertSayFragment);
        // Added in the same order as the names, so title i and fragment i describe the same page,
        // e.g. index 1 is 好货专场 with GoodProductFragment.
        mFragmentList.add(goodProductFragment);
        mFragmentList.add(choicenessProductFragment);
        mFragmentList.add(freePostFragment);
        //通过适配器关联ViewPager
        VPAdapter adapter = new VPAdapter(getChildFragmentManager(), mFragmentList, mFragmentNameList);
        //设置ViewPager适配器
        vpContent.setAdapter(adapter);
        //将TabLayout与ViewPager关联在一起
        tabCategory.setupWithViewPager(vpContent);

    }

}
