/*
 * Connects ColActivity to its layout: it finds the title, tab, arrow, flow menu and pager views by
 * id and stores them in the activity's fields. It sends clicks on the back and more buttons to
 * onViewClicked through debouncing listeners, and unbind later clears these fields and listeners.
 */
package com.wy.kuaikantoutiao.ui.col;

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

public class ColActivity_ViewBinding implements Unbinder {
  private ColActivity target;

  /**
   * Holds the iv_more view so unbind can remove its click listener.
   */
  private View view2131296516;

  /**
   * Holds the iv_back view, kept only so unbind can remove its listener.
   */
  private View view2131296500;

  @UiThread
  public ColActivity_ViewBinding(ColActivity target) {
    // Uses the window's decor view as the root that every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColActivity_ViewBinding(final ColActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", NumTabLayout.class);
    // A required lookup fails with an exception naming the field and method when the id is missing
    // from the layout; one view serves both the ivMore field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131296516 = view;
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
    ColActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabCategory = null;
    target.ivMore = null;
    target.flowMenu = null;
    target.vpContent = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
