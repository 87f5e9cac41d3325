/*
 * Connects the change-mobile layout to ChangeMobileActivity. The constructor stores the title,
 * number, code field and get-code button in the activity. Clicks on the back, get-code and next
 * views all go to onViewClicked(View). Those three views are kept in private fields so unbind()
 * can detach their listeners after nulling the activity's fields. The content view must be set
 * before binding, and unbind() throws on a second call.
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
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;

    private View ivBackView;
    private View btnGetCodeView;
    private View btnNextView;

    @UiThread
    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back view has no activity field, so it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The get-code view is both a field and a click target, so it is found once, cast to
        // CountDownTimerButton, and also kept as btnGetCodeView.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerButton.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the back view, btn_next is click-only and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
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
        ChangeMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a second call is rejected by the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvMobile = null;
        target.etCode = null;
        target.btnGetCode = null;

        // Detaching every listener means no anonymous listener still holds the activity after
        // unbind().
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
