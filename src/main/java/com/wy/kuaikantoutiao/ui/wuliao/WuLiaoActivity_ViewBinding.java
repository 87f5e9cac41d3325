/*
 * Connects WuLiaoActivity's five annotated view fields to its layout and sends clicks on the back
 * button and the open-flow arrow to onViewClicked, which tells them apart by id. The two-argument
 * constructor finds each view under source and fails if one is missing or of the wrong type. It
 * keeps both clickable views so unbind can detach their listeners. unbind clears the activity's
 * fields and both listeners and may run only once.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.weight.NumTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WuLiaoActivity_ViewBinding implements Unbinder{
    private WuLiaoActivity target;

    /**
     * The back button has no field in the activity, so this is the only reference unbind can use
     * for it.
     */
    private View view2131296500;
    private View view2131296519;

    @UiThread
    public WuLiaoActivity_ViewBinding(WuLiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WuLiaoActivity_ViewBinding(final WuLiaoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", NumTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_open_flow, "field 'ivOpenFlow' and method 'onViewClicked'");
        target.ivOpenFlow = Utils.castView(view, R.id.iv_open_flow, "field 'ivOpenFlow'", ImageView.class);
        view2131296519 = view;
        // Both listeners pass the clicked view on, so the id switch in onViewClicked chooses
        // between finish and the tag panel toggle; a quick second tap is dropped by the debouncing
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowMenu = Utils.findRequiredViewAsType(source, R.id.flow_menu, "field 'flowMenu'", TagFlowLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296500 = view;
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
        WuLiaoActivity target = this.target;
        // Nulling target before the fields are cleared makes a second unbind fail here rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabMenu = null;
        target.ivOpenFlow = null;
        target.flowMenu = null;
        target.vpContent = null;

        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
    }

}
