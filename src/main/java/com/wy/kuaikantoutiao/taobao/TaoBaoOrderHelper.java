package com.wy.kuaikantoutiao.taobao;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wy.kuaikantoutiao.base.BaseApplicaiton;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.AesEncryptionUtil;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Loads the Taobao order list into an offscreen WebView, pulls order numbers out of the rendered
 * HTML, and submits them encrypted to the server.
 */
public class TaoBaoOrderHelper {

    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    private WebView mWebView;
    private Activity mActivity;
    private AlibcLogin mAlibcLogin;
    private TaoBaoOrderCallBack mOrderCallBack;
    private OrderAsyncTask mOrderAsyncTask;

    public TaoBaoOrderHelper(Activity context) {
        this.mActivity = context;
        this.mAlibcLogin = AlibcLogin.getInstance();

        mWebView = new WebView(mActivity);
        // The name "HTMLOUT" must match the javascript: call in onPageFinished.
        mWebView.addJavascriptInterface(new HTMLJavaScriptInterface(), "HTMLOUT");
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mOrderAsyncTask = new OrderAsyncTask();
    }

    /**
     * 提交订单接口调用
     */
    private void commit_order(String join) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderno", join);
            // The payload is {"orderno": "<comma-joined numbers>"}, encrypted with the key and IV
            // above; the reply is decrypted with the same pair.
            String json = AesEncryptionUtil.encrypt(jsonObject.toString(), AES_KEY, AES_IV);
            RequestHelper.addorder(SPUtils.getToken(mActivity), json, new ResultCallBack<String>() {
                @Override
                public void success(String data) {
                    String json = AesEncryptionUtil.decrypt(data, AES_KEY, AES_IV);
                    LogUtils.e("补单：" + json);
                    try {
                        LoginOutBean bean = new Gson().fromJson(json, LoginOutBean.class);
                        // Only code 200 counts as success; any other code reports neither success
                        // nor failure.
                        if (bean.getCode() == API.SUCCESS) {
                            if (mOrderCallBack != null) {
                                mOrderCallBack.success();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        if (mOrderCallBack != null) {
                            mOrderCallBack.failure();
                        }
                    }
                }

                @Override
                public void error(int code, String msg) {
                    if (mOrderCallBack != null) {
                        mOrderCallBack.failure();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getTaoBaoOrder(TaoBaoOrderCallBack callBack) {
        // A null callback keeps the previously set one.
        if (callBack != null) {
            mOrderCallBack = callBack;
        }
        // Does nothing when not logged in to Taobao, and the caller is not notified.
        if (mAlibcLogin.isLogin()) {
            // Guards against overlapping fetches. The flag is cleared in OrderAsyncTask, either on
            // a parse exception or before submitting.
            if (!Constant.isGetOrdering) {
                Constant.isGetOrdering = true;
                AlibcMyOrdersPage page = new AlibcMyOrdersPage(0, true);
                // H5 renders the page in mWebView, where onPageFinished can read its HTML.
                AlibcShowParams params = new AlibcShowParams(OpenType.H5, false);
                AlibcTrade.show(mActivity, mWebView, webViewClient, new WebChromeClient(), page, params, BaseApplicaiton.taokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(TradeResult tradeResult) {
//                      支付成功
                    }

                    @Override
                    public void onFailure(int i, String s) {
//                      支付失败
                    }
                });
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page load dumps the whole DOM to processHTML, so a single fetch can
            // start one parse task per load.
            mWebView.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
        }
    };

    class HTMLJavaScriptInterface {

        /**
         * 解析网页
         */
        @JavascriptInterface
        public void processHTML(String html) {
            LogUtils.e("淘宝订单页html：" + html);
            // AsyncTask 只能执行一次，每次都新建
            mOrderAsyncTask = new OrderAsyncTask();
            mOrderAsyncTask.execute(html);
        }
    }

    /**
     * 从订单页 HTML 中提取订单号，以逗号拼接
     */
    class OrderAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            List<String> childrenList = new ArrayList<>();
            try {
                // Expects an element with id "order1" that holds li entries. If it is missing,
                // getElementById returns null and the resulting exception lands in the catch.
                Document d = Jsoup.parse(params[0]);
                Element order1 = d.getElementById("order1");
                Elements childrenNode = order1.getElementsByTag("li");
                for (Element node : childrenNode) {
                    if (!TextUtils.isEmpty(node.select("div").attr("class"))) {
                        // Takes characters 7 through 24 of the div's class, 18 in all; a class
                        // shorter than 25 characters throws into the catch.
                        childrenList.add(node.select("div").attr("class").substring(7, 25));
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                // Clears the busy flag so a later getTaoBaoOrder can run again. failure() is
                // called here on the background thread.
                Constant.isGetOrdering = false;
                if (mOrderCallBack != null) {
                    mOrderCallBack.failure();
                }
                // Nothing was read, so nothing is submitted.
                return null;
            }
            String s = "";
            // Joins with commas and no trailing comma: ["a","b"] gives "a,b", and an empty list
            // gives "".
            for (int i = 0; i < childrenList.size(); i++) {
                if (i == childrenList.size() - 1) {
                    s += childrenList.get(i);
                } else {
                    s += childrenList.get(i) + ",";
                }
            }
            LogUtils.e("获取到的订单号：" + s);
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread. The flag is cleared before submitting, so a new fetch may
            // start while this submission is still pending.
            Constant.isGetOrdering = false;
            if (result != null) {
                commit_order(result);
            }
        }
    }
}
