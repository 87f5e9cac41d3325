/*
 * Binds the views of ExpertSayFragment's layout to its fields by id, and clears them again. The
 * constructor looks up each of the seven views under source and casts it to its field's type.
 * unbind drops the link to the fragment, then sets every bound field back to null, and it may be
 * called only once.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

/**
 * 达人说页面
 */
public class ExpertSayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind. Null marks the bindings as cleared.
     */
    private ExpertSayFragment target;

    @UiThread
    public ExpertSayFragment_ViewBinding(ExpertSayFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // type. The quoted field name goes into that error message.
        target.vpHeader = Utils.findRequiredViewAsType(source, R.id.vp_header, "field 'vpHeader'", ViewPager.class);
        target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
        target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabLayout.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", NestedScrollView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", CoordinatorLayout.class);
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertSayFragment target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHeader = null;
        target.rvWorks = null;
        target.tabShop = null;
        target.rvShop = null;
        target.llNoData = null;
        target.layoutContent = null;
        target.aviLoading = null;
    }
}
