/*
 * Binds BrandFragment's title, tab strip, pager and layout fields by id under the given root, and
 * routes search-icon clicks to onViewClicked through a debouncing listener. unbind nulls the
 * fields and detaches that listener.
 */
package com.wy.kuaikantoutiao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  private View view2131296523;

  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    // The search icon has no field; it is bound only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener later.
    view2131296523 = view;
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
    BrandFragment target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabCategory = null;
    target.vpContent = null;
    target.llBrand = null;

    // Removing the listener drops its reference to the fragment held through target.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
