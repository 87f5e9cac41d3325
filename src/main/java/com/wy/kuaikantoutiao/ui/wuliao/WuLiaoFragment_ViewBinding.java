/*
 * Ties WuLiaoFragment's annotated view fields to an inflated layout, sends clicks on the top
 * button to onViewClicked, and undoes both in unbind. The constructor looks up each id in source
 * and fails if a view is missing or of the wrong type. It keeps the top button so its listener can
 * be removed later.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

public class WuLiaoFragment_ViewBinding implements Unbinder {
  private WuLiaoFragment target;

  private View ivTopView;

  @UiThread
  public WuLiaoFragment_ViewBinding(final WuLiaoFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiaoFragment target = this.target;
    // Bindings can be cleared only once; a second call throws. Setting the fields to null is why
    // loadData checks aviLoading before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refreshContent = null;
    target.ivTop = null;
    target.aviLoading = null;

    // The button's listener holds the fragment, so it is removed along with the reference to the
    // button.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
