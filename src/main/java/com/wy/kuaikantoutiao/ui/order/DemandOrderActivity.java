/*
 * Order-recovery screen: tapping the sync button pulls the user's Taobao orders through
 * TaoBaoOrderHelper, first running Taobao authorization when the user is not logged in. The helper
 * is built in initData and reused by every sync. Each result comes back as a toast posted to the
 * UI thread. The back button just finishes the activity.
 */
package com.wy.kuaikantoutiao.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.taobao.TaoBaoLoginHelper;
import com.wy.kuaikantoutiao.taobao.TaoBaoOrderCallBack;
import com.wy.kuaikantoutiao.taobao.TaoBaoOrderHelper;
import com.wy.kuaikantoutiao.utils.LogUtils;

/**
 * 找回订单：从用户的淘宝订单列表同步订单，未授权淘宝时先授权
 */
public class DemandOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initData from this activity; syncOrder dereferences it without a check, so it
     * must not run before initData.
     */
    private TaoBaoOrderHelper mOrderHelper;

    /**
     * Entry point for other screens; no extras are passed, which matches the empty
     * getIntentValues.
     */
    public static void toDemandOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DemandOrderActivity.class));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_order;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {
        mOrderHelper = new TaoBaoOrderHelper(getContext());
    }

    @Override
    public void initView() {
        tvTitle.setText("找回订单");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sync:
                // When already authorized, the sync starts at once. Otherwise it starts only from
                // the login callback's onSuccess, so a failed authorization runs no sync and only
                // logs the code and message.
                if (TaoBaoLoginHelper.isLogin()) {
                    syncOrder();
                } else {
                    // 先授权淘宝，成功后再同步
                    TaoBaoLoginHelper.toLogin(getContext(), new AlibcLoginCallback() {
                        @Override
                        public void onSuccess() {
                            syncOrder();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtils.e("授权失败" + code + msg);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends one request per tap. Success and failure both end in a toast, and nothing else on the
     * screen changes.
     */
    private void syncOrder() {
        mOrderHelper.getTaoBaoOrder(new TaoBaoOrderCallBack() {
            @Override
            public void success() {
                showResult("订单同步成功");
            }

            @Override
            public void failure() {
                showResult("订单同步失败");
            }
        });
    }

    // failure() 可能在后台线程回调
    private void showResult(final String msg) {
        // runOnUiThread runs the toast directly when already on the main thread and posts it
        // otherwise, so either callback thread works.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(msg);
            }
        });
    }
}
