/*
 * Adds no behaviour to TabLayout; the two constructors let it be created from code or inflated
 * from XML.
 */
package com.wy.kuaikantoutiao.weight;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 分类TabLayout
 */
public class NumTabLayout extends TabLayout {

    public NumTabLayout(Context context) {
        super(context);
    }

    public NumTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
