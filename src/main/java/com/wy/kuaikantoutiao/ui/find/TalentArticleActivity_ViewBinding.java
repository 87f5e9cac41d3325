/*
 * Connects TalentArticleActivity's fields and back button to the views of its layout: the
 * constructor looks up the title text and article WebView and assigns them, and sets a click
 * listener on the back button that calls onViewClicked. unbind clears those fields and the
 * listener and may be called only once.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class TalentArticleActivity_ViewBinding implements Unbinder {
  private TalentArticleActivity target;

  private View view2131296500;

  @UiThread
  public TalentArticleActivity_ViewBinding(TalentArticleActivity target) {
    // Uses the window's decor view as the root that all the view lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentArticleActivity_ViewBinding(final TalentArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webArticle = Utils.findRequiredViewAsType(source, R.id.web_article, "field 'webArticle'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296500 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentArticleActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webArticle = null;

    // Removing the listener stops the back button from keeping a reference to the activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
