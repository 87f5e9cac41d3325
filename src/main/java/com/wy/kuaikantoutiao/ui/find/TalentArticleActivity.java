package com.wy.kuaikantoutiao.ui.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.ArticleListBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.TalentArticleBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.utils.ConverUtils;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.TimeUtls;
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.wy.kuaikantoutiao.weight.TalentDialog;

import org.apache.commons.lang.StringEscapeUtils;

/*
 * 达人文章
 */
public class TalentArticleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_article)
    WebView webArticle;

    /**
     * Both dialogs stay null until their responses arrive; the link handler checks for null, so a
     * tap before then does nothing.
     */
    private TalentDialog mArticleDialog, mGoodsDialog;

    // Off-screen WebView that loads the HTML template from assets
    private WebView mWebView;

    /**
     * Exposed to the off-screen page under the name HTMLOUT; receiving the template markup is what
     * starts the article request.
     */
    class HTMLJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            mHtml = html;
            requestArticle();
        }
    }

    // Once the template has loaded, hand its HTML back through the HTMLOUT interface
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // document.documentElement.outerHTML is the whole template, placeholders included, so
            // mHtml holds everything setWeb replaces into.
            mWebView.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
        }

    };

    private TalentArticleBean mArticleBean;

    @Override
    public void getIntentValues() {
        // Both ids are appended to the request URLs in requestArticle and requestArticleList.
        mId = getIntent().getStringExtra("article_id");
        mTalentId = getIntent().getStringExtra("talent_id");
    }

    @Override
    public void initData() {
        mWebView = new WebView(getContext());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {

        // The name HTMLOUT must match the object the script in onPageFinished calls.
        mWebView.addJavascriptInterface(new HTMLJavaScriptInterface(), "HTMLOUT");
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.loadUrl("file:///android_asset/abc.html");


        webArticle.addJavascriptInterface(this, "android");
        webArticle.setWebViewClient(articleClient);
        webArticle.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // This dialog is dismissed by the article request's callbacks, not by the list request
        // started here.
        DialogUtils.show(getContext(), "正在加载");
        requestArticleList();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_article;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private String mId,mTalentId;
    private String mHtml;
    private String mBody;

    @Override
    protected void onDestroy() {
        // Requests still on their way are dropped with the page, and both WebViews released.
        OkGo.getInstance().cancelTag(this);
        webArticle.destroy();
        super.onDestroy();
        mWebView.destroy();
        mWebView = null;
    }

    private void requestArticle() {
        // Tagging with this activity lets cancelTag in onDestroy drop the request if the page
        // closes first.
        OkGo.get(API.TALENT_ARTICLE + mId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.dismiss();
                        LogUtils.e("达人说文章：" + response.body());

                        try {
                            mArticleBean = ConverUtils.fromJson(response.body(), TalentArticleBean.class);
                            // Only a response code of 1 counts as success; a null result or any
                            // other code shows the no-data toast.
                            if (mArticleBean != null && mArticleBean.getCode() == 1) {
                                setWeb();
                            } else {
                                toast("没有数据");
                            }
                        } catch (JsonParseException e) {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        DialogUtils.dismiss();
                    }
                });
    }

    // Fills the template placeholders with the article data and shows it
    private void setWeb() {
        tvTitle.setText(mArticleBean.getData().getShorttitle());

        // The article body arrives with HTML entities escaped and is unescaped before insertion,
        // so "&lt;p&gt;" becomes "<p>" and renders as markup.
        mBody = StringEscapeUtils.unescapeHtml(mArticleBean.getData().getArticle());
        // String.replace swaps every occurrence of each placeholder, so a placeholder used twice
        // in the template is filled in both places; checktime is parsed as an integer before
        // TimeUtls formats it.
        String html = mHtml
                .replace("{{article-page-banner}}", mArticleBean.getData().getArticle_banner())
                .replace("{{article-long-title}}", mArticleBean.getData().getName())
                .replace("{{head-image}}", mArticleBean.getData().getHead_img())
                .replace("{{talent_name}}", mArticleBean.getData().getTalent_name())
                .replace("{{checktime}}", TimeUtls.sjc_sj_ymd(Integer.parseInt(mArticleBean.getData().getChecktime())))
                .replace("{{readtimes}}", mArticleBean.getData().getReadtimes())
                .replace("{{article-short-title}}", mArticleBean.getData().getShorttitle())
                .replace("{{内容}}", mBody);

        // The filled HTML is loaded as data with no base URL rather than from a file.
        webArticle.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // The goods dialog is built from the article's items, so it exists only after the article
        // has loaded.
        mGoodsDialog = new TalentDialog(getContext(), mArticleBean.getData().getItems());
    }

    // Handles the zpm:// links used inside the article page
    private WebViewClient articleClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("zpm://talentListArticle")) {
                if (mArticleDialog != null) {
                    mArticleDialog.show();
                }
                return true;
            } else if (url.contains("zpm://talentListGoods")) {
                if (mGoodsDialog != null) {
                    mGoodsDialog.show();
                }

                return true;
            } else if (url.contains("zpm://talentItemClick?itemid=")) {
                // The product screen opens only when no login is needed; the link is consumed
                // either way.
                if (!TransferUtils.needToLogin(getContext())) {
                    String[] s = url.split("&");
                    GoodsDetailBean bean = new GoodsDetailBean(s);
                    TransferUtils.toProductDetailActivity(getContext(), bean);
                }
                return true;
            }
            // Any other URL gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void requestArticleList() {
        OkGo.get(API.TALENT_ARTICLE_LIST + mTalentId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("达人文章列表：" + response.body());

                        try {
                            ArticleListBean bean = ConverUtils.fromJson(response.body(), ArticleListBean.class);
                            if (bean != null && bean.getCode() == 1) {
                                // The article-list dialog is built here, so the talentListArticle
                                // link does nothing until this response succeeds.
                                mArticleDialog = new TalentDialog(getContext(), bean.getData(), true);
                            } else {
                                toast("没有数据");
                            }
                        } catch (JsonParseException e) {
                            toast(e.getMessage());
                        }

                    }
                });
    }

}
