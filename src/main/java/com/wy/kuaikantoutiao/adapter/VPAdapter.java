/*
 * Supplies a ViewPager with a list of fragments and a parallel list of tab titles, so page i shows
 * mFragmentList[i] under the title mTitleList[i].
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，带标题（TabLayout由标题生成tab）
 */
public class VPAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are held by reference, not copied. A change to the caller's list changes
     * getCount, and the pager only picks that up after notifyDataSetChanged.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public VPAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be at least as long as the fragment list, or a lookup past its end
        // throws IndexOutOfBoundsException.
        return mTitleList.get(position);
    }
}
