/*
 * ButterKnife binding for TatesUrlActivity. The one-argument constructor searches the window's
 * decor view; the two-argument form searches a given root. Found views are cast into the
 * activity's fields. Clicks on both the back and close frames go to the single
 * onViewClicked(View), which tells them apart by view id.
 */
package com.wy.kuaikantoutiao.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class TatesUrlActivity_ViewBinding implements Unbinder {
  private TatesUrlActivity target;

  private View ivBackView;

  private View ivFinishView;

  @UiThread
  public TatesUrlActivity_ViewBinding(TatesUrlActivity target) {
    // The decor view covers the whole window, so every bound id is found from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TatesUrlActivity_ViewBinding(final TatesUrlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    // Kept so unbind can detach the listener; the same is done for the close frame.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", FrameLayout.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvTates = Utils.findRequiredViewAsType(source, R.id.wv_tates, "field 'wvTates'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TatesUrlActivity target = this.target;
    // Guards against a second unbind; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivFinish = null;
    target.wvTates = null;

    // Detaches both click listeners before dropping the view references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
