/*
 * Butter Knife binding for HomeFragment: the constructor assigns five view fields and routes
 * clicks on three ids to onViewClicked through debouncing listeners. The clickable views are kept
 * in fields so unbind can detach their listeners and drop every reference; unbind can run only
 * once.
 */
package com.wy.kuaikantoutiao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivHomeMoreView;
  private View llHomeSearchView;
  private View flHomeMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tlHomeTag = Utils.findRequiredViewAsType(source, R.id.tl_home_tag, "field 'tlHomeTag'", TabLayout.class);
    // iv_home_more is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_home_more, "field 'ivHomeMore' and method 'onViewClicked'");
    target.ivHomeMore = Utils.castView(view, R.id.iv_home_more, "field 'ivHomeMore'", ImageView.class);
    ivHomeMoreView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tflHomeTag = Utils.findRequiredViewAsType(source, R.id.tfl_home_tag, "field 'tflHomeTag'", TagFlowLayout.class);
    target.vpHomeContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'vpHomeContent'", ViewPager.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    // The search and message views are not fragment fields; they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_msg, "method 'onViewClicked'");
    flHomeMsgView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlHomeTag = null;
    target.ivHomeMore = null;
    target.tflHomeTag = null;
    target.vpHomeContent = null;
    target.llHome = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners that captured target.
    ivHomeMoreView.setOnClickListener(null);
    ivHomeMoreView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    flHomeMsgView.setOnClickListener(null);
    flHomeMsgView = null;
  }
}
