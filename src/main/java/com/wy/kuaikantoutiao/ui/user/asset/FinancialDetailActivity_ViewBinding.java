/*
 * Binds FinancialDetailActivity's four views by id from a root view and stores them on the
 * activity's fields. It also attaches a debounced click listener to the back button that calls
 * onViewClicked. unbind reverses both steps and may run only once per binding.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class FinancialDetailActivity_ViewBinding implements Unbinder {
    private FinancialDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View ivBackView;

    @UiThread
    public FinancialDetailActivity_ViewBinding(FinancialDetailActivity target) {
        // With no root view given, the window's decor view is searched, which contains the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialDetailActivity_ViewBinding(final FinancialDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has another type, so a layout change breaks at
        // bind time, not on first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap does not call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialDetailActivity target = this.target;
        // A second unbind reaches this check because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tabCategory = null;
        target.vpContent = null;

        // The anonymous listener captures the activity, so clearing it lets the back button stop
        // referencing the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
