/*
 * Connects the change-password layout to ChangePasswordActivity. The title and both password
 * fields are stored in the activity, and the back and confirm views send clicks to
 * onViewClicked(View). The two clicked views are kept privately so unbind() can remove their
 * listeners after nulling the activity fields. A second unbind() throws.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(). That state is what the IllegalStateException check detects.
     */
    private ChangePasswordActivity target;

    private View ivBackView;
    private View btnSureView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // The decor view is the search root, so binding must follow the activity's setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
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
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        // The confirm button is click-only. Its handler reads both password fields when it runs.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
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
        ChangePasswordActivity target = this.target;
        // Rejects a repeated unbind() before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etOldPassword = null;
        target.etNewPassword = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
