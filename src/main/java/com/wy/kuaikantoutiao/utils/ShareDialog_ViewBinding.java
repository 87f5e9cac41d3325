/*
 * Binds a ShareDialog's views to its fields with ButterKnife. The two-argument constructor looks
 * up the outer frame, the four share text views and the bottom layout by id and stores them in the
 * dialog. It routes clicks on the frame and the four text views to the dialog's onViewClicked
 * through debouncing listeners. The view fields keep those clicked views so unbind can detach
 * their listeners, and unbind clears the dialog's fields; it may run only once per binding.
 */
package com.wy.kuaikantoutiao.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ShareDialog target;

  /**
   * The clicked views are kept only so unbind can remove their listeners; llBottom gets no
   * listener, so it has no field of its own here.
   */
  private View view2131296474;

  private View view2131296843;

  private View view2131296804;

  private View view2131296812;

  private View view2131296814;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the root for the id lookups, so the dialog's content
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout; the description text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.fl_out, "field 'flOut' and method 'onViewClicked'");
    target.flOut = Utils.castView(view, R.id.fl_out, "field 'flOut'", FrameLayout.class);
    view2131296474 = view;
    // The debouncing listener drops further clicks on any bound view until the current one has
    // been handled, so a quick double tap runs onViewClicked once; the five views share that one
    // handler, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'onViewClicked'");
    target.tvPengyouquan = Utils.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqzone, "field 'tvQqzone' and method 'onViewClicked'");
    target.tvQqzone = Utils.castView(view, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is bound as a field only and gets no click listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // unbind is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flOut = null;
    target.tvWeixin = null;
    target.tvPengyouquan = null;
    target.tvQq = null;
    target.tvQqzone = null;
    target.llBottom = null;

    // Listeners are removed so the views stop holding the dialog through the anonymous listener
    // instances.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
