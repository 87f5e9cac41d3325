/*
 * Binds MainActivity's views. The two-argument constructor looks up each required view in source,
 * casts it and stores it in the target's fields. It also gives the five menu TextViews a
 * debouncing click listener that forwards to onViewClicked. The one-argument constructor uses the
 * window's decor view as source. unbind reverses all of this by nulling the target's fields and
 * detaching the listeners, then clears target so a second unbind throws.
 */
package com.wy.kuaikantoutiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * These view fields keep the menu views so unbind can still detach their listeners after the
   * target's own fields are nulled.
   */
  private View view2131296780;

  private View view2131296827;

  private View view2131296745;

  private View view2131296744;

  private View viewTvMe;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing, and the quoted description names
    // the field in the error.
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131296780 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_super, "field 'tvSuper' and method 'onViewClicked'");
    target.tvSuper = Utils.castView(view, R.id.tv_super, "field 'tvSuper'", TextView.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onViewClicked'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    viewTvMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayoutMain = Utils.findRequiredViewAsType(source, R.id.bottom_layout_main, "field 'bottomLayoutMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameMain = null;
    target.tvHome = null;
    target.tvSuper = null;
    target.tvBrand = null;
    target.tvBook = null;
    target.tvMe = null;
    target.bottomLayoutMain = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
  }
}
