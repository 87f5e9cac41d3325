/*
 * Connects the bind-phone activity to its views. Four fields are assigned, and three views get
 * listeners that forward to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, so setContentView must have run before it, or the required lookups throw.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    private View ivBackView;
    private View btnGetCodeView;
    private View btnBindView;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_get_code is both a field and a click target. It is found once as a plain View, cast
        // for the field, and that same View receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        // castView throws, naming the field, if the view at that id is not a CountDownTimerButton.
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerButton.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
        btnBindView = view;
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
        BindMobileActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etMobile = null;
        target.etCode = null;
        target.btnGetCode = null;

        // Each listener is detached before its reference is dropped, so the views stop pointing
        // back at the activity through the listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnBindView.setOnClickListener(null);
        btnBindView = null;
    }
}
