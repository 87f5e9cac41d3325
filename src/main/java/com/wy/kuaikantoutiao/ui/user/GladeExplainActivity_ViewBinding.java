/*
 * Links GladeExplainActivity's title field and back-click handler to its layout. The constructor
 * finds the title view by id and puts a debouncing listener on the back view that calls the
 * no-argument onViewClicked. unbind reverses both steps and refuses to run twice.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class GladeExplainActivity_ViewBinding implements Unbinder {
    private GladeExplainActivity target;

    private View ivBackView;

    @UiThread
    public GladeExplainActivity_ViewBinding(GladeExplainActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GladeExplainActivity_ViewBinding(final GladeExplainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_title is missing or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no View because this screen has a single click target.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GladeExplainActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Detaching the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
