/*
 * Shows a web page inside llWeb through AgentWeb; the page is chosen by a flag extra passed by one
 * of the static launchers. getIntentValues, initData and initView must run in that order: flag and
 * title decide the address, and the address feeds the AgentWeb load. For the about-us flag, back
 * presses step through web history before the screen closes.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    /**
     * Holds either the fixed about-us key or, for any other value, the address itself.
     */
    private String mFlag; //标记
    private String mTitle; //自订标题;
    private String mUrl; //网络地址
    private AgentWeb mAgentWeb;

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Without a title, the default branch in initData leaves the layout's title text unchanged.
     */
    public static void toWebActivity(Activity activity, String flag) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    public static void toWebActivity(Activity activity, String title, String flag) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void getIntentValues() {
        mFlag = getIntent().getStringExtra("flag");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {
        switch (mFlag) {
            // This key loads a fixed page and is also used as the screen title.
            case "关于我们":
                mUrl = "http://h5.app.example/gywm/index.html";
                tvTitle.setText(mFlag);
                break;
            default:
                // Any other flag is treated as the address. For example, passing a full page
                // address opens that page, with mTitle as the title if one was given.
                mUrl = mFlag;
                if (!TextUtils.isEmpty(mTitle))
                    tvTitle.setText(mTitle);
                break;
        }
    }

    @Override
    public void initView() {
        // -1 for both sizes is MATCH_PARENT, so the web view fills llWeb.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        switch (mFlag) {
            // back returns true when AgentWeb could go back one page, and the screen then stays
            // open; only when there is no earlier page does the activity close.
            case "关于我们":
                //是否有上一级
                if (mAgentWeb.back())
                    return;
                else
                    super.onBackPressed();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }
}
