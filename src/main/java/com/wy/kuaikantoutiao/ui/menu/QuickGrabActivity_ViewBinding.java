/*
 * Connects QuickGrabActivity's tab strip, pager and back button to its layout and undoes that in
 * unbind. Utils.findRequiredViewAsType and findRequiredView throw when an id is missing from
 * source or has another view type, so a layout without tab_grab, vp_grab or iv_back fails here
 * rather than later.
 */
package com.wy.kuaikantoutiao.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class QuickGrabActivity_ViewBinding implements Unbinder {
  private QuickGrabActivity target;

  private View ivBackView;

  @UiThread
  public QuickGrabActivity_ViewBinding(QuickGrabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickGrabActivity_ViewBinding(final QuickGrabActivity target, View source) {
    this.target = target;

    View view;
    target.tabGrab = Utils.findRequiredViewAsType(source, R.id.tab_grab, "field 'tabGrab'", TabLayout.class);
    target.vpGrab = Utils.findRequiredViewAsType(source, R.id.vp_grab, "field 'vpGrab'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Clicks on iv_back go through a debouncing listener to onViewClicked, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickGrabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabGrab = null;
    target.vpGrab = null;

    // Removing the listener also drops its captured reference to target along with the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
