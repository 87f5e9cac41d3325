/*
 * Connects MeFragment to its inflated layout. The constructor finds each view by id, stores the
 * ones MeFragment declares into its fields, and gives ten clickable views a debouncing listener
 * that forwards the tapped view to onViewClicked. Each view given a listener is also kept in a
 * field here so unbind can detach it later. unbind nulls the fragment's view fields and these
 * references, and a second call throws.
 */
package com.wy.kuaikantoutiao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.wy.kuaikantoutiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to reject a repeat call.
   */
  private MeFragment target;

  /**
   * These fields are kept only so unbind can remove each view's click listener.
   */
  private View ivUserHeadView;
  private View tvOrderView;
  private View tvMoneyView;
  private View tvInviteView;
  private View tvPartnerView;
  private View tvHistoryView;
  private View tvTaobaoView;
  private View ivSettingView;
  private View llLoginView;
  private View tvOwnBuyView;
  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain all ten
   * clickable ids and both text views.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing or castView finds
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // The tapped view is passed on, and onViewClicked switches on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views take no taps, so they are cast and stored with no listener field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'tvVipGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", SuperTextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", SuperTextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", SuperTextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner, "field 'tvPartner' and method 'onViewClicked'");
    target.tvPartner = Utils.castView(view, R.id.tv_partner, "field 'tvPartner'", SuperTextView.class);
    tvPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", SuperTextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taobao, "field 'tvTaobao' and method 'onViewClicked'");
    target.tvTaobao = Utils.castView(view, R.id.tv_taobao, "field 'tvTaobao'", SuperTextView.class);
    tvTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_setting, ll_login and tv_own_buy have no matching field in MeFragment, so they are found
    // only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own_buy, "method 'onViewClicked'");
    tvOwnBuyView = view;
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
    MeFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MeFragment code that touches these fields, such as onStart setting tvUserName,
    // would hit null.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvVipGrade = null;
    target.tvOrder = null;
    target.tvMoney = null;
    target.tvInvite = null;
    target.tvPartner = null;
    target.tvHistory = null;
    target.tvTaobao = null;

    // The listeners captured the fragment parameter directly, not the cleared field, so each one
    // must be removed to stop a late tap calling onViewClicked.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvPartnerView.setOnClickListener(null);
    tvPartnerView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvTaobaoView.setOnClickListener(null);
    tvTaobaoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvOwnBuyView.setOnClickListener(null);
    tvOwnBuyView = null;
  }
}
