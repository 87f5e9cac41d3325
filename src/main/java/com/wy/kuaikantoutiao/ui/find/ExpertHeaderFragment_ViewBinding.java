/*
 * Connects ExpertHeaderFragment to its inflated view: it finds the two images and two text views
 * by id and stores them in the fragment's fields. It sends taps on the card view to onViewClicked
 * through a debouncing listener, and unbind clears the fields and the listener.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class ExpertHeaderFragment_ViewBinding implements Unbinder {
  private ExpertHeaderFragment target;

  /**
   * Holds the card view so unbind can detach its click listener.
   */
  private View view2131296382;

  /**
   * source is the fragment's root view; a required view that is missing causes an exception naming
   * the field or method.
   */
  @UiThread
  public ExpertHeaderFragment_ViewBinding(final ExpertHeaderFragment target, View source) {
    this.target = target;

    View view;
    target.ivAppImage = Utils.findRequiredViewAsType(source, R.id.iv_app_image, "field 'ivAppImage'", ImageView.class);
    target.tvShorttitle = Utils.findRequiredViewAsType(source, R.id.tv_shorttitle, "field 'tvShorttitle'", TextView.class);
    target.tvItemnum = Utils.findRequiredViewAsType(source, R.id.tv_itemnum, "field 'tvItemnum'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_expert_header, "method 'onViewClicked'");
    view2131296382 = view;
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
    ExpertHeaderFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppImage = null;
    target.tvShorttitle = null;
    target.tvItemnum = null;
    target.ivImage = null;

    // Removing the listener stops the card from calling into the fragment after its views are
    // released.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
