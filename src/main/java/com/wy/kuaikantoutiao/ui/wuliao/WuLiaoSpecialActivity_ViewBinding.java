/*
 * Ties WuLiaoSpecialActivity's annotated view fields to its layout. Clicks on both the top and
 * back buttons go to onViewClicked(View), which tells them apart by id. The one-argument
 * constructor searches the window's decor view, so the content view must already be set or the
 * required lookups fail. unbind clears every field and listener, and can run only once.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

public class WuLiaoSpecialActivity_ViewBinding implements Unbinder {
  private WuLiaoSpecialActivity target;

  private View ivTopView;

  /**
   * The back button has no field on the activity; it is kept here only so its listener can be
   * removed in unbind.
   */
  private View ivBackView;

  @UiThread
  public WuLiaoSpecialActivity_ViewBinding(WuLiaoSpecialActivity target) {
    // Binds against the whole window, so every listed id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiaoSpecialActivity_ViewBinding(final WuLiaoSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is bound for this id; no view is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    WuLiaoSpecialActivity target = this.target;
    // A second call throws. After the first, the activity's view fields are null and no longer
    // point at the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.refreshContent = null;
    target.llNoData = null;
    target.aviLoading = null;
    target.ivTop = null;

    // Both listeners hold the activity, so each is removed before the reference to its button is
    // dropped.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
