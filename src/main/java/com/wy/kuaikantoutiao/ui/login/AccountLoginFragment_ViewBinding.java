/*
 * Wires the login fragment to its layout. Two text fields are assigned directly, and three
 * clickable views each get a listener that forwards to the single onViewClicked handler, which
 * switches on the view id. The clickable views are kept in fields so that unbind can detach their
 * listeners as well as null the fragment's fields.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
    private AccountLoginFragment target;

    private View btnLoginView;
    private View tvForgetPasswordView;
    private View tvRegisterView;

    @UiThread
    public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        btnLoginView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on
        // login does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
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
        AccountLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etPassword = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the fragment through the anonymous listeners.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
