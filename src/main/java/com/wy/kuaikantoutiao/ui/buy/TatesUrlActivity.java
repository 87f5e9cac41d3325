/*
 * Full-screen WebView page that opens a URL from the Intent through AlibcTrade.show, under a title
 * bar with back and close buttons. Callers use toTatesUrlActivity, which sets the "tates" and
 * "title" extras that getIntentValues reads. initView configures the WebView and its two client
 * objects. loadData then passes that same WebView and both clients to AlibcTrade.show, along with
 * BaseApplicaiton.taokeParams. Back navigation walks WebView history before leaving the activity,
 * and onDestroy releases the WebView.
 */
package com.wy.kuaikantoutiao.ui.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.base.BaseApplicaiton;
import com.wy.kuaikantoutiao.utils.LogUtils;

/**
 * 淘宝联盟Url
 */
public class TatesUrlActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_finish)
    FrameLayout ivFinish;
    @BindView(R.id.wv_tates)
    WebView wvTates;
    private String mTates;
    private String mTitle;

    /**
     * The extra keys here must match the ones read in getIntentValues.
     */
    public static void toTatesUrlActivity(Activity activity, String tatesUrl, String title) {
        Intent intent = new Intent(activity, TatesUrlActivity.class);
        intent.putExtra("tates", tatesUrl);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With history, one page is popped; otherwise the activity closes. The close
                // button below always closes.
                if (wvTates.canGoBack()) {
                    wvTates.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Passed both to the WebView and to AlibcTrade.show. Only URL interception does anything here,
     * and it just logs the URL.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //在开始加载网页时会回调
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //加载完成的回调
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //所有跳转的链接都会在此方法中回调
            LogUtils.e("拦截URL" + url);
            // The default returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //加载进度回调
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed and marked as handled, so no dialog is shown and the page goes on.
            result.confirm();
            return true;
        }

        // Only calls super; the title bar keeps mTitle from the Intent rather than the page title.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void getIntentValues() {
        mTates = getIntent().getStringExtra("tates");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        tvTitle.setText(mTitle);

        wvTates.addJavascriptInterface(this, "android");
        wvTates.setWebViewClient(webViewClient);
        wvTates.setWebChromeClient(webChromeClient);

        WebSettings webSettings = wvTates.getSettings();

        webSettings.setJavaScriptEnabled(true); //设置WebView属性，能够执行Javascript脚本
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Zoom is turned off, including the built-in zoom controls.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // mTates was set by getIntentValues, which runs before this method can use it.
        AlibcPage alibcPage = new AlibcPage(mTates);
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        AlibcTrade.show(getContext(), wvTates, webViewClient, webChromeClient, alibcPage, alibcShowParams,
                BaseApplicaiton.taokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(TradeResult tradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure is only logged; the WebView is left as it is.
                        LogUtils.e("淘宝联盟页面打开失败" + code + msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button; other keys and an empty
        // history fall through to the default handling.
        if (wvTates.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            wvTates.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, and the field is nulled so the released WebView is not
        // used again.
        wvTates.destroy();
        wvTates = null;
        super.onDestroy();
    }



    @Override
    public Activity getContext() {
        // The activity itself serves as the context handed to AlibcTrade.show.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tates_url;
    }


}
