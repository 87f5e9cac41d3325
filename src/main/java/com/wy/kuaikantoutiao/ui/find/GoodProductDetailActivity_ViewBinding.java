/*
 * Binds GoodProductDetailActivity's four views and its back button, and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view. The two-argument one looks
 * up each view by id and type, keeps the back button view, and sends its clicks to onViewClicked.
 * unbind clears the fields, removes the back button listener, and may run only once.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.R;

/**
 * 好货专场详情页
 */
public class GoodProductDetailActivity_ViewBinding implements Unbinder {
    private GoodProductDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View ivBackView;

    @UiThread
    public GoodProductDetailActivity_ViewBinding(GoodProductDetailActivity target) {
        // Uses the decor view as the root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodProductDetailActivity_ViewBinding(final GoodProductDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener ignores a click that arrives before it re-enables, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw above.
        this.target = null;

        target.tvTitle = null;
        target.rvContent = null;
        target.refreshContent = null;
        target.llNoData = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the unbound activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
