/*
 * Shows a static level-description screen whose only runtime work is setting the title text; the
 * back control finishes it. enterActivity opens it with a plain startActivity call and passes no
 * extras, so getIntentValues has nothing to read.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;

/**
 * 等级说明：VIP1~VIP4，内容在布局里
 */
public class GladeExplainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Uses the caller as the Intent's Context; no result is sent back to it.
     */
    public static void enterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GladeExplainActivity.class));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_glade_explain;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("等级说明");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
