/*
 * Connects NoteLoginFragment's fields and clicks to a view tree. The constructor finds the phone
 * input, the code input and the countdown button. It attaches a debounced listener to each of the
 * six clickable views, and each listener passes the clicked view to onViewClicked, which switches
 * on its id. The six view fields keep those clickable views so unbind can detach every listener
 * and drop the references. A required lookup fails with a message naming the field or method if
 * its view is missing. unbind clears target first and throws if called again.
 */
package com.wy.kuaikantoutiao.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.weight.CountDownTimerButton;

public class NoteLoginFragment_ViewBinding implements Unbinder {
  private NoteLoginFragment target;

  private View view2131296323;

  private View view2131296326;

  private View view2131296741;

  private View view2131296547;

  private View view2131296545;

  private View view2131296546;

  @UiThread
  public NoteLoginFragment_ViewBinding(final NoteLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once as a View and
    // then cast to CountDownTimerButton.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerButton.class);
    view2131296323 = view;
    // Debouncing collapses rapid repeat taps, so a quick double tap reaches onViewClicked once and
    // sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_register, "method 'onViewClicked'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_weixin, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qq, "method 'onViewClicked'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_weibo, "method 'onViewClicked'");
    view2131296546 = view;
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
    NoteLoginFragment target = this.target;
    // target doubles as the bound flag, and the first unbind sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.btnGetCode = null;
    target.etCode = null;

    // Listeners are removed so these views no longer call into a fragment whose bindings are
    // cleared.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
