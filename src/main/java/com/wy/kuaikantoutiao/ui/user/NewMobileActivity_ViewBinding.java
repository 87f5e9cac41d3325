/*
 * Links NewMobileActivity's annotated view fields and click handler to its layout. The constructor
 * finds each required view by id, casts it and assigns four fields. It puts a debouncing listener
 * on each of three clickable views, all forwarding to onViewClicked. unbind nulls the fields,
 * detaches the listeners and refuses a second call.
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

public class NewMobileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it to mark the bindings as cleared.
     */
    private NewMobileActivity target;

    /**
     * Kept only so unbind can detach the three listeners.
     */
    private View ivBackView;
    private View btnGetCodeView;
    private View btnSureView;

    @UiThread
    public NewMobileActivity_ViewBinding(NewMobileActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMobileActivity_ViewBinding(final NewMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_back has no field here, only a click binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, then passes the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_get_code is both a field and a click target, so it is cast to CountDownTimerButton
        // and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerButton.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        NewMobileActivity target = this.target;
        // The target is read into a local first; a second call throws because the field is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etMobile = null;
        target.etCode = null;
        target.btnGetCode = null;

        // Detaching the listeners drops their references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
