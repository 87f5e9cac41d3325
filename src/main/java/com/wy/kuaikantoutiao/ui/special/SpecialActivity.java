/*
 * Shows a two-column grid of products for one subject id taken from the launching intent, with
 * pull-to-refresh and load-more paging. mProductList is the one list shared with the adapter.
 * Refresh empties it and resets mPage to 1, load-more increments mPage, and loadData() appends
 * whichever page arrives, then notifies the adapter. Tapping an item wraps that list entry in a
 * GoodsDetailBean and opens the detail screen. initData must run before initView, because the
 * adapter is built on mProductList.
 */
package com.wy.kuaikantoutiao.ui.special;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题商品：首页banner进入，两列商品，下拉刷新、上拉加载
 */
public class SpecialActivity extends BaseActivity {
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

    /**
     * Becomes 0 when the intent carries no id. That 0 is then sent as the subject id.
     */
    private int mSpecialId;
    private String mTitle;
    private List<GoodsBean.DataBean> mProductList;
    private ProductAdapter mProductAdapter;
    /**
     * Page number sent to the server, starting at 1. For example, two load-mores after a refresh
     * request page 3.
     */
    private int mPage = 1;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void getIntentValues() {
        mTitle = getIntent().getStringExtra(Constant.SPECIAL_TITLE);
        // The banner puts the id as a Serializable Integer.
        Integer id = (Integer) getIntent().getSerializableExtra(Constant.SPECIAL_ID);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit 0 fallback.
        mSpecialId = id == null ? 0 : id;
    }

    @Override
    public void initData() {
        mProductList = new ArrayList<>();
    }

    @Override
    public void initView() {
        tvTitle.setText(mTitle);
        // The adapter receives the same list instance, so later addAll and clear calls on
        // mProductList only need a notify to show.
        mProductAdapter = new ProductAdapter(mProductList);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mProductAdapter);
        // Blocking content interaction during refresh and loading prevents item taps from reading
        // list positions while the list is being cleared or appended.
        refreshContent.setDisableContentWhenRefresh(true);
        refreshContent.setDisableContentWhenLoading(true);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request whether or not it succeeds.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // The list is cleared before the request, so page 1 replaces the old contents
                // rather than being appended after them.
                mProductList.clear();
                loadData();
            }
        });
        // 点击进入商品详情
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mProductList directly. This relies on the adapter showing
                // that same list without headers.
                GoodsDetailBean goodsDetailBean = new GoodsDetailBean(mProductList.get(position));
                TransferUtils.toProductDetailActivity(getContext(), goodsDetailBean);
            }
        });
    }

    @Override
    public void loadData() {
        // The page and subject id are read when the request is made, so they reflect the latest
        // refresh or load-more.
        RequestHelper.goods_subject_goods(mSpecialId, mPage, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean res) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                // Appends rather than replaces. This is correct only because a refresh has already
                // cleared the list.
                mProductList.addAll(res.getData());
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                // A refresh has already cleared the list, so show that too.
                mProductAdapter.notifyDataSetChanged();
                toast(msg);
            }
        });
    }

    /**
     * Bound without a View parameter, so the binding class calls onViewClicked().
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
