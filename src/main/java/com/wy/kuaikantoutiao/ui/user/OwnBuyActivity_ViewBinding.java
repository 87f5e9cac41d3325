/*
 * Finds OwnBuyActivity's back control and title by id, stores them in the activity's fields, and
 * sends clicks on the back control to onViewClicked. unbind clears the fields and the listener,
 * and it may be called only once.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class OwnBuyActivity_ViewBinding implements Unbinder {
    private OwnBuyActivity target;

    private View ivBackView;

    @UiThread
    public OwnBuyActivity_ViewBinding(OwnBuyActivity target) {
        // Searches the whole window decor view, so the activity's content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnBuyActivity_ViewBinding(final OwnBuyActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the description text becomes part of the thrown error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        // Kept so that unbind can detach the click listener later.
        ivBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts has
        // run, so a double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnBuyActivity target = this.target;
        // Clearing target below means a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
