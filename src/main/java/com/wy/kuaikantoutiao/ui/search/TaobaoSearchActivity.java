/*
 * Shows a two-column grid of product search results for the keyword passed in the "q" extra, with
 * sort tabs and a filter drawer. Every query goes through requestSearch, which sends the current
 * page, a sort code, two price strings and four 0/1 filter flags, then appends the returned items
 * to mSearchList, the list the adapter displays. Choosing a sort or pressing the drawer's finish
 * button calls resetGetData, which starts again from page 1 with an empty list. Pull-to-refresh
 * does the same, while load-more increments page. Filter toggles only change fields; they reach
 * the server when finish is pressed.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.TaobaoSearchAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.TaobaoSearchBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.ClickUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class TaobaoSearchActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_qqg)
    TextView tvQqg;
    @BindView(R.id.tv_xfzbz)
    TextView tvXfzbz;
    @BindView(R.id.tv_by)
    TextView tvBy;
    @BindView(R.id.et_d_price)
    EditText etDPrice;
    @BindView(R.id.et_g_price)
    EditText etGPrice;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.tv_tm)
    TextView tvTm;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.drawer_search)
    DrawerLayout drawerSearch;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private String mKeyword;
    /**
     * One-based page number: load-more increments it, refresh and resetGetData set it back to 1,
     * and a failed request steps it back.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter; it is only cleared and filled in place, so
     * notifyDataSetChanged is enough to update the grid.
     */
    private List<TaobaoSearchBean.DataBean> mSearchList;
    private TaobaoSearchAdapter mTaobaoSearchAdapter;
    /**
     * Each filter flag is 0 when off and 1 when on, toggled together with the selected state of
     * its text view.
     */
    private int mFreeShip;
    private int mTmall;
    private int mOverseas;
    private int mNeedPrepay;
    /**
     * Sort codes sent to the server, indexed by mSortPosition: 0 for tv_zh, 1 for tv_sale, and 2
     * or 3 for the two price directions.
     */
    private int[] mSort = new int[]{0, 1, 2, 3};
    private int mSortPosition;
    /**
     * Decides which price sort the next price tap picks: true gives code 2 with the bottom arrow,
     * false gives code 3 with the up arrow.
     */
    private boolean mIsDownToUp = true;
    /**
     * Ordered tvZh, tvSale, tvPrice so that list index matches positions 0 to 2 in selectedSort.
     */
    private List<TextView> mTvSortList;
    /**
     * Price bounds are sent as strings and are "0" when the corresponding box was left empty.
     */
    private String mEndPrice = "0";
    private String mStartPrice = "0";

    @Override
    public void getIntentValues() {
        // Null when the extra is missing.
        mKeyword = getIntent().getStringExtra("q");
    }

    @Override
    public void initData() {
        // Must run before initView, which attaches the adapter created here.
        mTvSortList = new ArrayList<>();
        mSearchList = new ArrayList<>();
        mTaobaoSearchAdapter = new TaobaoSearchAdapter(mSearchList);

        mTvSortList.add(tvZh);
        mTvSortList.add(tvSale);
        mTvSortList.add(tvPrice);
    }

    @Override
    public void initView() {
        tvTitle.setText(mKeyword);
        // Highlighting tvZh matches the default mSortPosition of 0.
        tvZh.setSelected(true);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setAdapter(mTaobaoSearchAdapter);

        // Content touches are blocked while refreshing or loading, because item clicks read
        // mSearchList by position while it is being emptied and refilled.
        refreshContent.setDisableContentWhenRefresh(true);
        refreshContent.setDisableContentWhenLoading(true);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the success callback appends it to the existing rows.
                page++;
                requestSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the old rows and redraws before requesting, so stale items are not shown
                // while page 1 loads.
                page = 1;
                mSearchList.clear();
                mTaobaoSearchAdapter.notifyDataSetChanged();
                requestSearch();
            }
        });

        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page only when ClickUtils.isCanClick() allows it and
                // TransferUtils.needToLogin returns false.
                if (ClickUtils.isCanClick() && !TransferUtils.needToLogin(getContext())) {
                    // position indexes mSearchList directly, which works because it is the same
                    // list the adapter shows.
                    GoodsDetailBean bean = new GoodsDetailBean(mSearchList.get(position));
                    TransferUtils.toProductDetailActivity(getContext(), bean);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The first request uses page 1, sort code 0 and all filters at their initial values.
        requestSearch();
    }

    @OnClick({R.id.iv_back, R.id.tv_zh, R.id.tv_sale, R.id.tv_qqg, R.id.tv_xfzbz, R.id.tv_by, R.id.tv_tm, R.id.tv_reset, R.id.tv_finish, R.id.frame_price, R.id.frame_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zh:
                // Cancels pending OkGo requests before the new query, so results for the previous
                // sort are not appended to the reset list.
                OkGo.getInstance().cancelAll();
                mIsDownToUp = true;
                selectedSort(0);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.jiantou_moren), null);
                break;
            case R.id.tv_sale:
                OkGo.getInstance().cancelAll();
                mIsDownToUp = true;
                selectedSort(1);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.jiantou_moren), null);
                break;
            case R.id.frame_price:
                OkGo.getInstance().cancelAll();
                // Example: after tapping tv_zh the flag is true, so the first price tap sends code
                // 3? No, code 2 with the bottom arrow and flips the flag; the next tap sends code
                // 3 with the up arrow.
                if (mIsDownToUp) {
                    mIsDownToUp = false;
                    selectedSort(2);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.jiantou_buttom), null);
                } else {
                    mIsDownToUp = true;
                    selectedSort(3);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.jiantou_up), null);
                }
                break;
            case R.id.tv_qqg:
                // The four filter toggles only flip a flag and a view state; no request is made
                // until tv_finish.
                if (tvQqg.isSelected()) {
                    tvQqg.setSelected(false);
                    mOverseas = 0;
                } else {
                    tvQqg.setSelected(true);
                    mOverseas = 1;
                }
                break;
            case R.id.tv_xfzbz:
                if (tvXfzbz.isSelected()) {
                    tvXfzbz.setSelected(false);
                    mNeedPrepay = 0;
                } else {
                    tvXfzbz.setSelected(true);
                    mNeedPrepay = 1;
                }
                break;
            case R.id.tv_tm:
                if (tvTm.isSelected()) {
                    tvTm.setSelected(false);
                    mTmall = 0;
                } else {
                    tvTm.setSelected(true);
                    mTmall = 1;
                }
                break;
            case R.id.tv_by:
                if (tvBy.isSelected()) {
                    tvBy.setSelected(false);
                    mFreeShip = 0;
                } else {
                    tvBy.setSelected(true);
                    mFreeShip = 1;
                }
                break;
            case R.id.tv_finish:
                String lowPrice = etDPrice.getText().toString();
                String highPrice = etGPrice.getText().toString();
                // An empty box becomes "0"; digits are parsed and reformatted, so "0150" is sent
                // as "150".
                mEndPrice = TextUtils.isEmpty(lowPrice)?"0":String.valueOf(Integer.parseInt(lowPrice));
                mStartPrice = TextUtils.isEmpty(highPrice)?"0":String.valueOf(Integer.parseInt(highPrice));
                // Requests page 1 with the new filters, then closes the drawer.
                resetGetData();
                drawerSearch.closeDrawers();
                break;
            case R.id.tv_reset:
                // Clears the toggles and text boxes without sending a request; mEndPrice and
                // mStartPrice keep their last applied values until finish is pressed.
                tvQqg.setSelected(false);
                tvXfzbz.setSelected(false);
                tvTm.setSelected(false);
                tvBy.setSelected(false);
                mFreeShip = 0;
                mTmall = 0;
                mOverseas = 0;
                mNeedPrepay = 0;
                etDPrice.setText("");
                etGPrice.setText("");
                break;
            case R.id.frame_shaixuan:
                drawerSearch.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls Glide.clear on each non-null entry from the adapter's getPicList when the activity
        // is destroyed.
        for (int i = 0; i < mTaobaoSearchAdapter.getPicList().size(); i++) {
            if (mTaobaoSearchAdapter.getPicList().get(i) != null) {
                Glide.clear(mTaobaoSearchAdapter.getPicList().get(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open filter drawer and leaves the activity only when the drawer is
        // already closed.
        if (drawerSearch.isDrawerOpen(Gravity.END)) {
            drawerSearch.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    private void selectedSort(int position) {
        // Stored before resetGetData so that the request it starts already uses the new sort code.
        mSortPosition = position;
        resetGetData();
        for (int i = 0; i < mTvSortList.size(); i++) {
            mTvSortList.get(i).setSelected(false);
        }
        // Positions 2 and 3 both highlight the price tab, since mTvSortList has only three entries
        // and index 3 is out of range.
        if (position == 3) {
            position = 2;
        }
        mTvSortList.get(position).setSelected(true);
    }

    private void requestSearch() {
        LogUtils.e("页码：" + page + "，类型：" + mSort[mSortPosition] + "，包邮："
                + mFreeShip + "，最低价：" + mEndPrice + "，最高价：" + mStartPrice + "，天猫："
                + mTmall + "，全球购：" + mOverseas + "，消费者保障：" + mNeedPrepay);
        // Hides the empty-result panel before each request; the error callback may show it again.
        llNoData.setVisibility(View.GONE);
        RequestHelper.taobaoSearch(SPUtils.getIp(getContext()), mKeyword, page, mSort[mSortPosition],
                mFreeShip, mEndPrice, mStartPrice, mTmall, mOverseas,
                mNeedPrepay, new ResultCallBack<TaobaoSearchBean>() {
                    @Override
                    public void success(TaobaoSearchBean taobaoSearchBean) {
                        // Both callbacks stop the refresh or load-more animation and hide the
                        // loading indicator.
                        finishRefresh(refreshContent);
                        aviLoading.hide();
                        // Appends only; callers that need a fresh list clear mSearchList before
                        // calling requestSearch.
                        mSearchList.addAll(taobaoSearchBean.getData());
                        mTaobaoSearchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(int code, String errMsg) {
                        finishRefresh(refreshContent);
                        aviLoading.hide();
                        // A failed page is asked for again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        // Error code 15 shows the empty-result panel; every other code shows
                        // errMsg as a toast.
                        if (code == 15) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            toast(errMsg);
                        }
                    }
                });
    }

    private void resetGetData() {
        // Shared by sort changes and applied filters: back to page 1, empty grid, new request.
        page = 1;
        mSearchList.clear();
        mTaobaoSearchAdapter.notifyDataSetChanged();
        requestSearch();
    }

    @Override
    public Activity getContext() {
        // Returns the activity itself, which is used for the layout manager, preferences and
        // navigation.
        return this;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen, holding every view bound above.
        return R.layout.activity_taobao_search;
    }
}
