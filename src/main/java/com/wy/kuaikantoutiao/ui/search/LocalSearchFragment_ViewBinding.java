/*
 * Binds LocalSearchFragment to its layout. The constructor fills the fragment's text box and two
 * list fields from the given root view. It sends clicks on the search button and on the delete
 * icon to the same onViewClicked(View), which tells them apart by id. unbind clears those fields,
 * detaches both listeners and can run only once.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class LocalSearchFragment_ViewBinding implements Unbinder {
    private LocalSearchFragment target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296821;
    private View view2131296505;

    @UiThread
    public LocalSearchFragment_ViewBinding(final LocalSearchFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131296821 = view;
        // Debouncing listeners drop rapid repeated taps. The clicked view is passed on so the
        // target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so a second call throws.
        this.target = null;

        target.etSearch = null;
        target.rvHotSearch = null;
        target.rvSearchHistory = null;

        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
