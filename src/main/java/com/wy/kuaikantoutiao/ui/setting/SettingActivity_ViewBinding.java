/*
 * Connects the settings layout to SettingActivity. The constructor looks up each view by id, casts
 * it to the type of its activity field and stores it there. Every clickable row, plus the back and
 * logout views, forwards to one onViewClicked(View), which must branch on the view it is given. A
 * private copy of each clicked view is kept so unbind() can remove exactly those listeners. The
 * one-argument constructor needs the content view already set. unbind() clears everything and
 * refuses a second call.
 */
package com.wy.kuaikantoutiao.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.wy.kuaikantoutiao.R;

/**
 * Binds SettingActivity's 9 views and sends clicks on 8 of them to onViewClicked(View). unbind()
 * undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). The null check in unbind() depends on this field.
     */
    private SettingActivity target;

    /**
     * These eight fields mirror the clickable views so unbind() can reach them after the
     * activity's own fields have been cleared.
     */
    private View ivBackView;
    private View tvUserInfoView;
    private View tvTaobaoAccreditView;
    private View tvClearCacheView;
    private View tvShareAppView;
    private View tvVersionView;
    private View tvAboutUsView;
    private View btnLoginOutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the search root, so any view in the window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names both the field and the method, so a missing iv_back reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // Here the back control is cast to a FrameLayout. A layout where iv_back has another type
        // makes castView throw.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is only stored, not clickable, so it has no listener and no private copy.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
        // The settings rows are SuperTextView instances. Each row below repeats the same find,
        // cast, store and listen steps.
        target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", SuperTextView.class);
        tvUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the user-info row. A new clickable row needs all four steps plus
        // matching lines in unbind().
        view = Utils.findRequiredView(source, R.id.tv_taobao_accredit, "field 'tvTaobaoAccredit' and method 'onViewClicked'");
        target.tvTaobaoAccredit = Utils.castView(view, R.id.tv_taobao_accredit, "field 'tvTaobaoAccredit'", SuperTextView.class);
        tvTaobaoAccreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
        target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", SuperTextView.class);
        tvClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_app, "field 'tvShareApp' and method 'onViewClicked'");
        target.tvShareApp = Utils.castView(view, R.id.tv_share_app, "field 'tvShareApp'", SuperTextView.class);
        tvShareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
        target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", SuperTextView.class);
        tvVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
        target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", SuperTextView.class);
        tvAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout control is a plain Button, unlike the SuperTextView rows above it.
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        btnLoginOutView = view;
        // This is the last debounced listener. A quick second tap on any of these eight views can
        // be dropped, not just a repeat tap on the same view.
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
        SettingActivity target = this.target;
        // Calling unbind() twice throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's nine view fields are nulled, so code running after unbind() sees null
        // views rather than detached ones.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvUserInfo = null;
        target.tvTaobaoAccredit = null;
        target.tvClearCache = null;
        target.tvShareApp = null;
        target.tvVersion = null;
        target.tvAboutUs = null;
        target.btnLoginOut = null;

        // The listeners are removed through the private copies, because the activity fields above
        // are already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUserInfoView.setOnClickListener(null);
        tvUserInfoView = null;
        tvTaobaoAccreditView.setOnClickListener(null);
        tvTaobaoAccreditView = null;
        tvClearCacheView.setOnClickListener(null);
        tvClearCacheView = null;
        tvShareAppView.setOnClickListener(null);
        tvShareAppView = null;
        tvVersionView.setOnClickListener(null);
        tvVersionView = null;
        tvAboutUsView.setOnClickListener(null);
        tvAboutUsView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;
    }
}
