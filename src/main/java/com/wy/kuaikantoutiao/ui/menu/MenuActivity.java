/*
 * Shows one of four shop web pages inside this screen, chosen by the title passed in the start
 * intent. toMenuActivity puts the title in the intent, getIntentValues reads it back, initData
 * maps it to mUrl, and loadData builds an AgentWeb view inside llMenu that opens that URL.
 * mAgentWeb is assigned only in loadData, and the pause, resume, destroy and back-press overrides
 * all dereference it, so they depend on loadData having run.
 */
package com.wy.kuaikantoutiao.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;

public class MenuActivity extends BaseActivity {
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_menu_title)
    TextView tvMenuTitle;
    private String mTitle;
    private String mUrl;
    private AgentWeb mAgentWeb;

    /**
     * Starts this screen with the title stored under the "title" extra, the key getIntentValues
     * reads; the same text becomes the heading and selects the page.
     */
    public static void toMenuActivity(Context context, String title) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void getIntentValues() {
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {
        // A switch on a String throws NullPointerException when mTitle is null, and a title
        // matching none of the four cases leaves mUrl null when loadData passes it to go.
        switch (mTitle) {
            case "疯抢榜":
                mUrl = "http://buy.shop.example/index.php?r=realtime/wap";
                break;
            case "9.9包邮":
                mUrl = "http://buy.shop.example/index.php?r=nine/wap";
                break;
            case "直播商品":
                mUrl = "http://buy.shop.example/index.php?r=index/wap";
                break;
            case "咚咚抢":
                mUrl = "http://buy.shop.example/index.php?r=ddq/wap";
                break;
        }
    }

    @Override
    public void initView() {
        tvMenuTitle.setText(mTitle);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // MATCH_PARENT for width and height, so the web view fills llMenu.
        mAgentWeb = AgentWeb.with(getContext())
                .setAgentWebParent(llMenu, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // back() reports whether the web view took the press by stepping back in its own history;
        // only when it did not does the screen close the usual way.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
