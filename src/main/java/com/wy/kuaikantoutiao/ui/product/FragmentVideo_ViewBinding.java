/*
 * Finds the VideoPlayerView in the fragment's root view and assigns it to playerView, throwing
 * with the field name if the id is absent. unbind sets playerView back to null, and a second call
 * throws.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.wy.kuaikantoutiao.R;

public class FragmentVideo_ViewBinding implements Unbinder {
  private FragmentVideo target;

  @UiThread
  public FragmentVideo_ViewBinding(FragmentVideo target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
