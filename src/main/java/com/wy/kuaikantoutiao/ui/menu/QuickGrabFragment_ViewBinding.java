/*
 * Fills the fragment's header views, list, refresh layout and no-data container from the given
 * root view. unbind then nulls exactly the same fields, so none of them keeps a torn-down view
 * reachable.
 */
package com.wy.kuaikantoutiao.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.R;

/**
 * Binds QuickGrabFragment's 10 views. There are no click bindings.
 */
public class QuickGrabFragment_ViewBinding implements Unbinder {
    private QuickGrabFragment target;

    @UiThread
    public QuickGrabFragment_ViewBinding(QuickGrabFragment target, View source) {
        this.target = target;

        // Every lookup is required. A layout that is missing any of these ids, or holds another
        // view type at one of them, throws during construction with the field named.
        target.ivQgPic = Utils.findRequiredViewAsType(source, R.id.iv_qg_pic, "field 'ivQgPic'", ImageView.class);
        target.tvQgTitle = Utils.findRequiredViewAsType(source, R.id.tv_qg_title, "field 'tvQgTitle'", TextView.class);
        target.tvSellNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tvSellNum'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvQgStatus = Utils.findRequiredViewAsType(source, R.id.tv_qg_status, "field 'tvQgStatus'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rvQuick'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.refreshQuick = Utils.findRequiredViewAsType(source, R.id.refresh_quick, "field 'refreshQuick'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickGrabFragment target = this.target;
        // This null check guards against a second unbind. target is cleared before the fields, so
        // any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, and any field added to the
        // constructor needs a matching line here.
        target.ivQgPic = null;
        target.tvQgTitle = null;
        target.tvSellNum = null;
        target.tvNewPrice = null;
        target.tvOldPrice = null;
        target.tvQgStatus = null;
        target.rlHeader = null;
        target.rvQuick = null;
        target.llNoData = null;
        target.refreshQuick = null;
    }
}
