/*
 * Looks up eight of MyAssetsActivity's views by id from a root view, casts each to its field's
 * type and stores it on the activity. Five of them get a debounced click listener that passes the
 * clicked view to onViewClicked, which branches on its id. Those five views are also held here so
 * unbind can remove their listeners. unbind then clears the activity's fields.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class MyAssetsActivity_ViewBinding implements Unbinder {
    private MyAssetsActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View ivBackView;
    private View tvMoneyMxView;
    private View tvMoneyTxView;
    private View tvZhuanMxView;
    private View tvZhuanTxView;

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
        // With no root given, the search runs over the window's decor view, which holds the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAssetsActivity_ViewBinding(final MyAssetsActivity target, View source) {
        this.target = target;

        View view;
        // Views without a listener are found and cast in one call. Clickable views use
        // findRequiredView and then castView, because the plain View is needed to attach the
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap does
        // not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared onViewClicked can tell the five
                // sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_money_mx, "field 'tvMoneyMx' and method 'onViewClicked'");
        target.tvMoneyMx = Utils.castView(view, R.id.tv_money_mx, "field 'tvMoneyMx'", TextView.class);
        tvMoneyMxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_tx, "field 'tvMoneyTx' and method 'onViewClicked'");
        // castView throws if the layout element with this id is not a LinearLayout, matching the
        // field's declared type.
        target.tvMoneyTx = Utils.castView(view, R.id.tv_money_tx, "field 'tvMoneyTx'", LinearLayout.class);
        tvMoneyTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhuan_mx, "field 'tvZhuanMx' and method 'onViewClicked'");
        target.tvZhuanMx = Utils.castView(view, R.id.tv_zhuan_mx, "field 'tvZhuanMx'", TextView.class);
        tvZhuanMxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuan_tx, "field 'tvZhuanTx' and method 'onViewClicked'");
        target.tvZhuanTx = Utils.castView(view, R.id.tv_zhuan_tx, "field 'tvZhuanTx'", LinearLayout.class);
        tvZhuanTxView = view;
        // Like the other four listeners, this one forwards to the same onViewClicked, whose switch
        // holds the tv_zhuan_tx case.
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
        MyAssetsActivity target = this.target;
        // A second unbind fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the activity while it is
        // being released.
        this.target = null;

        // Nulling the activity's view fields keeps it from holding views after the layout is
        // released.
        target.tvTitle = null;
        target.ivBack = null;
        target.tvMoney = null;
        target.tvMoneyMx = null;
        target.tvMoneyTx = null;
        target.tvZhuan = null;
        target.tvZhuanMx = null;
        target.tvZhuanTx = null;

        // Each anonymous listener captures the activity, so removing them drops those references
        // from the five views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMoneyMxView.setOnClickListener(null);
        tvMoneyMxView = null;
        tvMoneyTxView.setOnClickListener(null);
        tvMoneyTxView = null;
        tvZhuanMxView.setOnClickListener(null);
        tvZhuanMxView = null;
        tvZhuanTxView.setOnClickListener(null);
        tvZhuanTxView = null;
    }
}
