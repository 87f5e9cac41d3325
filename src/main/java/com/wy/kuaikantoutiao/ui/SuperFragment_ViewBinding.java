/*
 * ButterKnife binding for SuperFragment. The constructor looks up four views by id in the given
 * root and stores them in the fragment's fields. It also routes clicks on the search frame to
 * onViewClicked. unbind reverses every step.
 */
package com.wy.kuaikantoutiao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class SuperFragment_ViewBinding implements Unbinder {
  private SuperFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View flSearch;

  @UiThread
  public SuperFragment_ViewBinding(final SuperFragment target, View source) {
    this.target = target;

    target.vtlSuper = Utils.findRequiredViewAsType(source, R.id.vtl_super, "field 'vtlSuper'", VerticalTabLayout.class);
    target.rvSuper = Utils.findRequiredViewAsType(source, R.id.rv_super, "field 'rvSuper'", RecyclerView.class);
    target.llSuper = Utils.findRequiredViewAsType(source, R.id.ll_super, "field 'llSuper'", LinearLayout.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    flSearch = view;
    // The debouncing listener ignores clicks that arrive while a click is still being handled.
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
    SuperFragment target = this.target;
    // A second unbind throws, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtlSuper = null;
    target.rvSuper = null;
    target.llSuper = null;
    target.aviLoading = null;

    flSearch.setOnClickListener(null);
    flSearch = null;
  }
}
