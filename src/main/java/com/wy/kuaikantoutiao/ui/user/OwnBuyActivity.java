/*
 * Shows an order list under a back button and a title. initView sets the title and adds an
 * OrderFragment with type 0 into fl_content. loadData posts a TaoBaoEvent on the default EventBus,
 * and the back control finishes the screen.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.eventbus.TaoBaoEvent;
import com.wy.kuaikantoutiao.ui.order.OrderFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 自购：用户自己购买的订单（user_order 的 type 0 "全部"），由 OrderFragment 分页显示
 */
public class OwnBuyActivity extends BaseActivity {
    /**
     * Not private, because OwnBuyActivity_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_buy;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("自购");
        OrderFragment f = new OrderFragment();
        Bundle b = new Bundle();
        // The argument must be set before the fragment is added, because the fragment reads "type"
        // from its arguments.
        b.putInt("type", 0);
        f.setArguments(b);
        // commit only schedules the transaction, so the fragment is not attached when this method
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, f).commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // 自购订单来自淘宝订单：打开时在后台同步一次（由 MainActivity 处理 TaoBaoEvent）
        EventBus.getDefault().post(new TaoBaoEvent());
    }

    /**
     * ButterKnife calls this through the debounced listener set up in OwnBuyActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
