/*
 * Links HistoryActivity's annotated view fields and back-click handler to its layout. The
 * constructor finds and casts six views by id and assigns them to the activity. Only iv_back gets
 * a listener, a debouncing one that calls onViewClicked. unbind nulls the six fields, detaches
 * that listener and refuses a second call.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    private View ivBackView;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click target, so it is found once, cast to FrameLayout,
        // and also given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no View because back is the only bound click.
                target.onViewClicked();
            }
        });
        // These views have no click binding, so each is only found, type-checked and assigned; a
        // missing id or wrong type throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rvContent = null;
        target.refreshContent = null;
        target.aviLoading = null;
        target.llNoData = null;

        // Only iv_back had a listener, so it is the only view kept and detached here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
