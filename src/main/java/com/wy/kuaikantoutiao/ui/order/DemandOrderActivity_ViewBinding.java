/*
 * Connects DemandOrderActivity's ivBack and tvTitle fields to their views, and sends clicks on
 * both the back frame and the sync button to the shared onViewClicked(View), which switches on the
 * view id. The sync button gets no field, only a listener, so its view is kept here just for
 * unbinding. Lookups throw if an id is absent or the view has the wrong type.
 */
package com.wy.kuaikantoutiao.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class DemandOrderActivity_ViewBinding implements Unbinder {
    private DemandOrderActivity target;

    private View ivBackView;
    private View btnSyncView;

    @UiThread
    public DemandOrderActivity_ViewBinding(DemandOrderActivity target) {
        // Uses the decor view as the root, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandOrderActivity_ViewBinding(final DemandOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can tell back from sync by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sync, "method 'onViewClicked'");
        btnSyncView = view;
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
        DemandOrderActivity target = this.target;
        // Guards against unbinding twice; the target reference is cleared right after, so the
        // check fires on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        // Both listeners are removed, so the views stop holding the anonymous listeners that
        // reference the activity.
        btnSyncView.setOnClickListener(null);
        btnSyncView = null;
    }
}
