/*
 * Supplies tabs to a vertical tab layout from a list of names. The count is the list size, and
 * each tab shows the name at its position in size-14 text, with no background, badge or icon.
 */
package com.wy.kuaikantoutiao.adapter;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class CategoryAdapter implements TabAdapter {
    private List<String> mNameList;

    public CategoryAdapter(List<String> nameList) {
        // The list is stored by reference, so later changes to it affect getCount and getTitle.
        mNameList = nameList;
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setTextColor(0xffff0000, 0xff252525)
                .setContent(mNameList.get(position))
                .setTextSize(14)
                .build();
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(final int position) {
       return null;
    }
}
