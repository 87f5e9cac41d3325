/*
 * Binds the views of TaobaoSearchActivity in ButterKnife's generated style. The constructor looks
 * up each required view by id in the source hierarchy, casts it to its declared type and stores it
 * in the activity's package-visible fields. Clickable views also get a DebouncingOnClickListener
 * that forwards to target.onViewClicked. The binding keeps its own reference to every clickable
 * view so that unbind can detach the listeners later. It is meant to be unbound exactly once after
 * construction, and a second unbind throws.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

/**
 * The activity creates this binding and holds it as an Unbinder. Only unbind is exposed; every
 * lookup happens eagerly in the constructor, on the UI thread.
 */
public class TaobaoSearchActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind. It also works as the "already unbound" flag: null
   * means the bindings are cleared.
   */
  private TaobaoSearchActivity target;

  /**
   * These are kept only so that unbind can remove click listeners. Several of them (ivBack,
   * framePrice, frameShaixuan, tvReset, tvFinish) have no field on the activity, so this binding
   * is the only holder of the reference.
   */
  private View tvZhView;
  private View tvSaleView;
  private View tvByView;
  private View tvTmView;
  private View tvXfzbzView;
  private View tvQqgView;
  private View ivBackView;
  private View framePriceView;
  private View frameShaixuanView;
  private View tvResetView;
  private View tvFinishView;

  @UiThread
  public TaobaoSearchActivity_ViewBinding(TaobaoSearchActivity target) {
    // This binds against the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups below fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoSearchActivity_ViewBinding(final TaobaoSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text only labels that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // This finds the view once and uses it both for the field and for the listener. That is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    tvZhView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled. This prevents double taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only found, cast and assigned. No local reference is kept
    // for unbind.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tvBy' and method 'onViewClicked'");
    target.tvBy = Utils.castView(view, R.id.tv_by, "field 'tvBy'", TextView.class);
    tvByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tm, "field 'tvTm' and method 'onViewClicked'");
    target.tvTm = Utils.castView(view, R.id.tv_tm, "field 'tvTm'", TextView.class);
    tvTmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xfzbz, "field 'tvXfzbz' and method 'onViewClicked'");
    target.tvXfzbz = Utils.castView(view, R.id.tv_xfzbz, "field 'tvXfzbz'", TextView.class);
    tvXfzbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqg, "field 'tvQqg' and method 'onViewClicked'");
    target.tvQqg = Utils.castView(view, R.id.tv_qqg, "field 'tvQqg'", TextView.class);
    tvQqgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerSearch = Utils.findRequiredViewAsType(source, R.id.drawer_search, "field 'drawerSearch'", DrawerLayout.class);
    target.etDPrice = Utils.findRequiredViewAsType(source, R.id.et_d_price, "field 'etDPrice'", EditText.class);
    target.etGPrice = Utils.findRequiredViewAsType(source, R.id.et_g_price, "field 'etGPrice'", EditText.class);
    // The id is bound only for its click handler, with no activity field. Its view is reachable
    // afterwards only through ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_price, "method 'onViewClicked'");
    framePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_shaixuan, "method 'onViewClicked'");
    frameShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. Each bound field and each kept view must be cleared
   * here, or the activity keeps references to a released hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaobaoSearchActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields. A concurrent or repeated unbind therefore fails at
    // the check above and never runs the clearing twice.
    this.target = null;

    // Nulling the activity's fields releases its view references. Code that touches these fields
    // after unbind will see null.
    target.tvTitle = null;
    target.tvZh = null;
    target.tvSale = null;
    target.tvPrice = null;
    target.rvContent = null;
    target.refreshContent = null;
    target.llNoData = null;
    target.aviLoading = null;
    target.tvBy = null;
    target.tvTm = null;
    target.tvXfzbz = null;
    target.tvQqg = null;
    target.drawerSearch = null;
    target.etDPrice = null;
    target.etGPrice = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity before the local reference is dropped.
    tvZhView.setOnClickListener(null);
    tvZhView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvByView.setOnClickListener(null);
    tvByView = null;
    tvTmView.setOnClickListener(null);
    tvTmView = null;
    tvXfzbzView.setOnClickListener(null);
    tvXfzbzView = null;
    tvQqgView.setOnClickListener(null);
    tvQqgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    framePriceView.setOnClickListener(null);
    framePriceView = null;
    frameShaixuanView.setOnClickListener(null);
    frameShaixuanView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
