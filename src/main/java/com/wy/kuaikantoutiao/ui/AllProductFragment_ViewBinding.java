/*
 * Binds AllProductFragment's view fields to views found by id under the given root, and wires the
 * back-to-top image to onViewClicked through a debouncing listener. unbind undoes both, and
 * afterwards every bound field is null.
 */
package com.wy.kuaikantoutiao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

public class AllProductFragment_ViewBinding implements Unbinder {
  private AllProductFragment target;

  private View view2131296529;

  @UiThread
  public AllProductFragment_ViewBinding(final AllProductFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the view is absent or has the wrong type, so the layout
    // must contain every id listed here.
    target.rvAllProduct = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvAllProduct'", RecyclerView.class);
    target.refreshAllProdcut = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshAllProdcut'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The iv_top view is kept so that unbind can detach its click listener.
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    target.linearError = Utils.findRequiredViewAsType(source, R.id.linear_error, "field 'linearError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProductFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on ivTop and linearError rely on these fields being cleared here.
    target.rvAllProduct = null;
    target.refreshAllProdcut = null;
    target.ivTop = null;
    target.aviLoading = null;
    target.linearError = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
