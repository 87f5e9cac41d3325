/*
 * Lists goods for one category in a two-column grid under a title, with the category id and title
 * taken from the launching intent. Category id 51 takes its own path: its own list, adapter and
 * request, and a tap opens the item's click_url through AlibcTrade. Any other id uses the TaoTeHui
 * list, adapter and request, and a tap opens the app's product detail screen. mCatId must be set
 * before initView picks the adapter. Every later branch tests the same value, so the list that
 * gets filled always matches the adapter that shows it. Paging, refresh and the top button follow
 * the same page-counter pattern.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.JuHuaSuanAdapter;
import com.wy.kuaikantoutiao.adapter.TaoTeHuiAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.base.BaseApplicaiton;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.JuHuaSuanBean;
import com.wy.kuaikantoutiao.entity.TaoTeHuiBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class WuLiaoSpecialActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView            rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout      refreshContent;
    @BindView(R.id.iv_top)
    ImageView               ivTop;
    @BindView(R.id.tv_title)
    TextView                tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout            llNoData;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView  aviLoading;
    private GridLayoutManager mGridLayoutManager;
    private TaoTeHuiAdapter   mTaoTeHuiAdapter;
    private JuHuaSuanAdapter  mJuHuaSuanAdapter;
    /**
     * Only one of these two lists is ever attached and filled; the other stays empty for the
     * activity's lifetime.
     */
    private List<TaoTeHuiBean.DataBean>  mTaoTeHuiList;
    private List<JuHuaSuanBean.DataBean> mJuHuaSuanList;
    private int mPage  = 1;
    /**
     * Defaults to 0 when the intent has no "cat_id", which selects the TaoTeHui path.
     */
    private int mCatId = 0;
    private String mTitle;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void getIntentValues() {
        mCatId = getIntent().getIntExtra("cat_id", 0);
        mTitle = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        mTaoTeHuiList = new ArrayList<>();
        // Both lists are created even though only one is used, so onRefresh can clear both without
        // a null check.
        mJuHuaSuanList=new ArrayList<>();
    }

    @Override
    public void initView() {
        tvTitle.setText(mTitle);
        mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvContent.setLayoutManager(mGridLayoutManager);
        rvContent.setHasFixedSize(true);
        // Only the adapter for the chosen branch is created; the other adapter field stays null,
        // so code outside the matching branch must not touch it.
        if (mCatId == 51) {
            mJuHuaSuanAdapter=new JuHuaSuanAdapter(mJuHuaSuanList);
            rvContent.setAdapter(mJuHuaSuanAdapter);
        } else {
            mTaoTeHuiAdapter = new TaoTeHuiAdapter(mTaoTeHuiList);
            rvContent.setAdapter(mTaoTeHuiAdapter);
        }
        refreshContent.setDisableContentWhenLoading(false);
        refreshContent.setDisableContentWhenRefresh(false);
    }

    @Override
    public void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TransferUtils.needToLogin(getContext())) {
                    if (mCatId == 51) {
                        // The URL is built by prefixing "https:" to the item's click_url and
                        // opened through openAlibc instead of the app's own detail screen.
                        openAlibc("https:"+mJuHuaSuanList.get(position).getClick_url());
                    } else {
                        GoodsDetailBean bean = new GoodsDetailBean(mTaoTeHuiList.get(position));
                        TransferUtils.toProductDetailActivity(getContext(), bean);
                    }
                }

            }
        });
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                mJuHuaSuanList.clear();
                mTaoTeHuiList.clear();
                // Calling the adapter through the RecyclerView notifies whichever of the two
                // adapters initView attached.
                rvContent.getAdapter().notifyDataSetChanged();
                loadData();
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every scroll-state change applies the rule, with no check of the state: the
                // button is hidden when item 0 is the first visible item and shown otherwise.
                int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                if (firstItem == 0) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the same test as initView, so each page goes into the list behind the attached
        // adapter.
        if (mCatId == 51) {
            getJuHuaSuanData();
        } else {
            getTaoTeHuiData();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_liao_special;
    }

    @OnClick({R.id.iv_back, R.id.iv_top})
    public void onViewClicked(View view) {
        // One handler serves the back and top buttons: back finishes the activity, and top jumps
        // to the first row without animation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top:
                rvContent.scrollToPosition(0);
                break;
        }
    }


    private void getJuHuaSuanData(){
        // On success the spinner is hidden, the refresh or load-more animation ends, and the page
        // is appended to mJuHuaSuanList before its adapter is notified.
        RequestHelper.getJuHuaSuanList(mPage, mCatId, new ResultCallBack<JuHuaSuanBean>() {
            @Override
            public void success(JuHuaSuanBean juHuaSuanBean) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                mJuHuaSuanList.addAll(juHuaSuanBean.getData());
                mJuHuaSuanAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String message) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                toast(message);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }
    private void getTaoTeHuiData() {
        // Same flow as getJuHuaSuanData, but it fills mTaoTeHuiList and notifies the TaoTeHui
        // adapter.
        RequestHelper.getTaoTeHui(mPage, mCatId, new ResultCallBack<TaoTeHuiBean>() {
            @Override
            public void success(TaoTeHuiBean taoTeHuiBean) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                mTaoTeHuiList.addAll(taoTeHuiBean.getData());
                mTaoTeHuiAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String message) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                toast(message);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }


    /**
     * Opens the URL through AlibcTrade with OpenType.Native and the taokeParams held on
     * BaseApplicaiton. The outcome, whether success or failure, is only written to the log.
     */
    private void openAlibc(String url) {
        AlibcPage alibcPage = new AlibcPage(url);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTrade.show(getContext(), alibcPage, alibcShowParams, BaseApplicaiton.taokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
                LogUtils.e("淘宝回调：" + tradeResult.resultType.toString());

            }

            @Override
            public void onFailure(int i, String s) {
                LogUtils.e("淘宝回调：" + i + s);

            }
        });
    }

}
