/*
 * Works like VPAdapter but without titles, so getPageTitle keeps the PagerAdapter default of null
 * and gives a linked TabLayout no text.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，不带标题
 */
public class VPQAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the count and the items follow the caller's list.
     */
    private List<Fragment> mFragmentList;

    public VPQAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
