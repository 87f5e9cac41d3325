// Stand-in for XTabLayout (com.androidkun.xtablayout): a tab strip; the calls made on it
// (newTab, Tab.setText, addTab, setupWithViewPager) are those of the support TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
