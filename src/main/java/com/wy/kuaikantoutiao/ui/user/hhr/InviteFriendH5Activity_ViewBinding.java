/*
 * Connects InviteFriendH5Activity's annotated fields to views in its layout, routes back-button
 * clicks to onViewClicked, and undoes all of it in unbind. The one-argument constructor searches
 * from the window's decor view. The two-argument constructor looks up each id and throws if a
 * required view is missing or of the wrong type.
 */
package com.wy.kuaikantoutiao.ui.user.hhr;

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

public class InviteFriendH5Activity_ViewBinding implements Unbinder {
    private InviteFriendH5Activity target;

    /**
     * Keeps the back button so unbind can remove the click listener set on it.
     */
    private View view2131296500;

    @UiThread
    public InviteFriendH5Activity_ViewBinding(InviteFriendH5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendH5Activity_ViewBinding(final InviteFriendH5Activity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        view2131296500 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_order, "field 'tvNoOrder'", TextView.class);
        target.llInviteFriend =Utils.findRequiredViewAsType(source,R.id.ll_invite_friend,"field 'llInviteFriend'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendH5Activity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvNoOrder = null;
        target.llInviteFriend =null;

        view2131296500.setOnClickListener(null);
        view2131296500 = null;

    }
}
