/*
 * Shows the user agreement: it sets the title, and the back button finishes the activity. Every
 * other lifecycle hook is empty, so nothing is fetched or passed in.
 */
package com.wy.kuaikantoutiao.ui.register;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;

/**
 * 用户协议，正文在布局里(strings.xml)
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("用户协议");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Takes no parameter because back is the only click handled here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
