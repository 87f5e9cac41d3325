/*
 * Lists the user's browsing history as a two-column product grid, loaded page by page with the
 * saved token. mPage and mProductList are shared state. Pull-to-refresh resets the page to 1 and
 * empties the list, load-more increments the page, and each successful response appends its items
 * to the same list the adapter shows. After each response the empty placeholder reflects whether
 * the whole accumulated list is empty. A token error clears the token and opens login.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.ProductAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录：goods_view_list 分页，两列网格，点击进入商品详情
 */
public class HistoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Owned here and handed to ProductAdapter; it is changed in place, followed by
     * notifyDataSetChanged, and never replaced, so the adapter always reads this instance.
     */
    private List<GoodsBean.DataBean> mProductList;
    private ProductAdapter mProductAdapter;
    /**
     * 1-based page number sent to goods_view_list.
     */
    private int mPage = 1;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {
        mProductList = new ArrayList<>();
        // initView installs this adapter on the RecyclerView.
        mProductAdapter = new ProductAdapter(mProductList);
    }

    @Override
    public void initView() {
        tvTitle.setText("浏览记录");
        // Two items per row, so positions 0 and 1 form the first row.
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mProductAdapter);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more requests page 2 and its items are
                // appended after page 1's.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Cleared before the request so the page-1 response replaces the old contents
                // instead of extending them.
                mProductList.clear();
                loadData();
            }
        });
        // 点击进入商品详情
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mProductList directly; this matches the grid because the
                // adapter is built on the same list.
                TransferUtils.toProductDetailActivity(getContext(), new GoodsDetailBean(mProductList.get(position)));
            }
        });
    }

    @Override
    public void loadData() {
        RequestHelper.goods_view_list(SPUtils.getToken(getContext()), mPage, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean bean) {
                // Runs in both callbacks so the refresh layout is released whether the request
                // succeeds or fails.
                finishRefresh(refreshContent);
                aviLoading.hide();
                mProductList.addAll(bean.getData());
                // Tests the accumulated list, not this page, so an empty later page keeps the
                // placeholder hidden once earlier pages have items.
                if (mProductList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                // 1001：登录失效，清除token并重新登录
                if (code == API.TOKEN_ERROR) {
                    toast("登录失效，请重新登录");
                    SPUtils.saveToken(getContext(), null);
                    TransferUtils.toLoginRegisterActivity(getContext());
                } else {
                    toast(msg);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
