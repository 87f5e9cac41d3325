/*
 * Binds SearchActivity to its layout. The constructor fills the tab bar and pager fields from a
 * root view and routes back-button clicks to onViewClicked. unbind clears the fields, detaches the
 * listener and throws if called twice.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.wy.kuaikantoutiao.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Back button kept so that unbind can detach its listener.
     */
    private View view2131296500;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // For an activity the root is the window's decor view, which contains the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", XTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296500 = view;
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
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks the binding released before the fields are cleared.
        this.target = null;

        target.tabContent = null;
        target.vpContent = null;

        view2131296500.setOnClickListener(null);
        view2131296500 = null;
    }
}
