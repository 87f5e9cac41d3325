/*
 * Binding code for TalentDialog that finds the frame and RecyclerView in a view tree, assigns them
 * to the dialog's fields and sends frame clicks to onViewClicked through a debouncing listener.
 * unbind reverses all of this and can run only once.
 */
package com.wy.kuaikantoutiao.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class TalentDialog_ViewBinding implements Unbinder {
  private TalentDialog target;

  private View frameArticleView;

  @UiThread
  public TalentDialog_ViewBinding(TalentDialog target) {
    // Uses the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentDialog_ViewBinding(final TalentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.frame_article, "field 'frameArticle' and method 'onViewClicked'");
    target.frameArticle = Utils.castView(view, R.id.frame_article, "field 'frameArticle'", FrameLayout.class);
    frameArticleView = view;
    // The debouncing listener ignores fast repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentDialog target = this.target;
    // A cleared target marks the bindings as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameArticle = null;
    target.rvArticle = null;

    // Removing the listener drops its reference to the dialog.
    frameArticleView.setOnClickListener(null);
    frameArticleView = null;
  }
}
