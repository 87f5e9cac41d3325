/*
 * Connects a SearchResultActivity to its layout. The constructor looks up each required view under
 * the given root and stores it in the activity's fields. Five views get a debouncing click
 * listener that forwards to onViewClicked: tvMenu1, tvMenu2, tvMenu3, flMenu4 and ivBack. Those
 * five are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind may be called only once; it clears both the activity's fields and these references.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SearchResultActivity target;

  /**
   * Keeps the tv_menu_1 view so unbind can remove its listener; the other four view fields do the
   * same for their own views.
   */
  private View view7f090213;

  private View view7f090214;

  private View view7f090215;

  private View view7f0900d9;

  private View view7f0900f4;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the string is only the description
    // used in that error.
    view = Utils.findRequiredView(source, R.id.tv_menu_1, "field 'tvMenu1' and method 'onViewClicked'");
    target.tvMenu1 = Utils.castView(view, R.id.tv_menu_1, "field 'tvMenu1'", TextView.class);
    view7f090213 = view;
    // The anonymous listener captures target, and every bound view reports to the same
    // onViewClicked, which tells the source apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_2, "field 'tvMenu2' and method 'onViewClicked'");
    target.tvMenu2 = Utils.castView(view, R.id.tv_menu_2, "field 'tvMenu2'", TextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_3, "field 'tvMenu3' and method 'onViewClicked'");
    target.tvMenu3 = Utils.castView(view, R.id.tv_menu_3, "field 'tvMenu3'", TextView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvMenu4 is bound by type only and gets no listener; the fourth menu's click handling sits on
    // flMenu4 below.
    target.tvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu_4, "field 'tvMenu4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_4, "field 'flMenu4' and method 'onViewClicked'");
    target.flMenu4 = Utils.castView(view, R.id.fl_menu_4, "field 'flMenu4'", FrameLayout.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view under iv_back is a FrameLayout and fails otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.flMenu4 = null;
    target.rvContent = null;
    target.refreshContent = null;
    target.tvTitle = null;
    target.aviLoading = null;
    target.ivBack = null;
    target.noGoods = null;

    // The listeners capture the activity, so removing them lets the views stop referencing it
    // after unbinding.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
