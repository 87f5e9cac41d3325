/*
 * Finds the fragment's single ImageView in the given root view and stores it in ivTaobaoImage,
 * throwing with the field name if the id is absent. unbind nulls that field, and a second call
 * throws because target has already been cleared.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class FragmentImage_ViewBinding implements Unbinder {
  private FragmentImage target;

  @UiThread
  public FragmentImage_ViewBinding(FragmentImage target, View source) {
    this.target = target;

    target.ivTaobaoImage = Utils.findRequiredViewAsType(source, R.id.iv_taobao_image, "field 'ivTaobaoImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaobaoImage = null;
  }
}
