/*
 * Connects WithdrawActivity to its layout by finding each required view in the given root and
 * storing it in the activity's package-visible fields. Clicks on the back frame, the account row,
 * the code timer button and the submit button are all sent to onViewClicked. The four clickable
 * views are kept in this object so unbind can remove their listeners. unbind works once per
 * binding, and a second call throws.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind, and that null is what marks the bindings as cleared.
     */
    private WithdrawActivity target;

    private View ivBackView;
    private View tvZfbView;
    private View btnTimeView;
    private View btnSureView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and it names the field in its message using the description given here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // finished handling the first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKeTiXian = Utils.findRequiredViewAsType(source, R.id.tv_ke_ti_xian, "field 'tvKeTiXian'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'");
        target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", SuperTextView.class);
        tvZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
        target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", CountDownTimerButton.class);
        btnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvKeTiXian = null;
        target.tvZfb = null;
        target.etCode = null;
        target.btnTime = null;
        target.btnSure = null;
        target.etAmount = null;
        target.tvPs = null;

        // The listeners are removed so these views no longer call back into the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvZfbView.setOnClickListener(null);
        tvZfbView = null;
        btnTimeView.setOnClickListener(null);
        btnTimeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
