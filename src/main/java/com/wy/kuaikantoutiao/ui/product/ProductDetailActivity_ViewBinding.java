/*
 * Looks up all eleven view fields of ProductDetailActivity under a root view and casts each one to
 * its declared type, including the custom MiddleLineTextView for the original price. Back, share
 * and buy each get a debounced listener that calls onViewClicked(View) with the clicked view,
 * which dispatches by id. The three clickable views are also kept here, because unbind clears the
 * activity's fields before detaching the listeners. A missing id or a type mismatch throws during
 * construction, and unbind throws if called twice.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.weight.MiddleLineTextView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; clearing it is what the double-unbind check relies
   * on.
   */
  private ProductDetailActivity target;

  private View ivBackView;

  private View tvShareView;

  private View tvBuyView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The root is the window decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view is not a FrameLayout, rather than leaving a wrong type in the
    // field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tvEndPrice'", TextView.class);
    // The layout must declare tv_price as a MiddleLineTextView; a plain TextView there fails the
    // cast.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MiddleLineTextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The view local is reused for each clickable view, and each one is copied to its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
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
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpImage = null;
    target.tvGoodsTitle = null;
    target.tvEndPrice = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvCoupon = null;
    target.rvImage = null;
    target.tvShare = null;
    target.tvBuy = null;

    // Listeners are removed after the fields are nulled; the kept view references make that
    // possible.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
