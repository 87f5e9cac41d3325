/*
 * Links InviteActivity's annotated view fields and click handler to its layout. The constructor
 * looks up each view by id and assigns the five fields. It attaches a debouncing listener to each
 * of four clickable views, all forwarding the clicked view to onViewClicked. unbind clears the
 * fields and listeners and refuses a second call.
 */
package com.wy.kuaikantoutiao.ui.user;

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

import com.wy.kuaikantoutiao.R;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it to mark the bindings as cleared.
     */
    private InviteActivity target;

    /**
     * Kept only so unbind can detach the four listeners.
     */
    private View ivBackView;
    private View btnShareView;
    private View btnSureView;
    private View btnSkipView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click target, so it is cast to FrameLayout and the same
        // View gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_share and btn_sure have no field, so their views are kept only in this class.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        btnShareView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not
        // post the code twice.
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
        // btn_skip is a field as well as a click target, because the activity toggles its
        // visibility.
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        btnSkipView = view;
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
        InviteActivity target = this.target;
        // The target is read into a local before the field is nulled; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvInviteCode = null;
        target.etCode = null;
        target.btnSkip = null;

        // All four listeners are detached, so none of them still reference the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
    }
}
