/*
 * Lists products in a two-column grid that grows page by page. getBundle reads the category id and
 * an optional column, and loadData picks one of two RequestHelper.goods_items calls from that
 * column; both append the returned page to mProductList. Pull-to-refresh clears the list and
 * restarts at page 1, while load-more advances mPage first and the error handlers step it back. A
 * scroll listener shows a back-to-top button whenever the first visible item is not the first
 * product.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    /**
     * Built in initView over mProductList; the code mutates that list and then calls
     * notifyDataSetChanged, so both must stay the same list instance.
     */
    private ProductAdapter mProductAdapter;
    private List<GoodsBean.DataBean> mProductList;
    /**
     * 0 when no "product_tag" argument is given, since Bundle.getInt defaults to 0.
     */
    private int mCid;
    private int mCol = Constant.HOME;
    /**
     * 1-based page sent with each request; refresh resets it, load-more advances it.
     */
    private int mPage = 1;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public void getBundle() {
        if (getArguments() != null) {
            mCid = getArguments().getInt("product_tag");
            // -1 marks "no column", as it does when there are no arguments at all.
            mCol = getArguments().getInt("col", Constant.HOME);
        }
    }

    @Override
    public void initData() {
        mContext = getContext();
        // Created here so initView can build the adapter on this instance; later changes clear and
        // refill it rather than replace it.
        mProductList = new ArrayList<>();
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initView() {
        mProductAdapter = new ProductAdapter(mProductList);
        mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvContent.setLayoutManager(mGridLayoutManager);
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mProductAdapter);
        // Both flags make the layout block content interaction while a refresh or load-more is
        // running.
        refreshContent.setDisableContentWhenLoading(true);
        refreshContent.setDisableContentWhenRefresh(true);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed request steps it back.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request, so a failed refresh leaves the grid
                // empty until a later load succeeds.
                mProductList.clear();
                mProductAdapter.notifyDataSetChanged();
                mPage = 1;
                loadData();
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both branches apply the same rule: scrolled so item 6 is first visible, the
                // button shows; back at item 0, it hides.
                int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (firstItem == 0) {
                            ivTop.setVisibility(View.GONE);
                        } else {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (firstItem == 0) {
                            ivTop.setVisibility(View.GONE);
                        } else {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                        break;

                }
            }
        });
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mProductList directly, relying on the adapter showing that same
                // list.
                GoodsDetailBean bean = new GoodsDetailBean(mProductList.get(position));
                TransferUtils.toProductDetailActivity(mContext, bean);
            }
        });
    }

    @Override
    public void loadData() {
        // Any column other than Constant.HOME uses the request that also sends mCol; the home
        // value sends only page and category.
        if (mCol != Constant.HOME) getColProductData();
        else getHomeProductData();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @OnClick(R.id.iv_top)
    public void onViewClicked() {
        rvContent.scrollToPosition(0);
    }

    private void getHomeProductData() {
        RequestHelper.goods_items(mPage, mCid, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean bean) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                // Each success appends to the end; an empty page adds nothing and leaves mPage
                // advanced, so the next load-more asks for the page after it.
                mProductList.addAll(bean.getData());
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                // Example: load-more moves mPage from 2 to 3; if page 3 fails it drops back to 2,
                // so the next load-more asks for 3 again. A failure on page 1 leaves it at 1.
                finishRefresh(refreshContent);
                aviLoading.hide();
                toast(msg);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    private void getColProductData() {
        // Same flow as getHomeProductData, except the request also carries mCol.
        RequestHelper.goods_items(mPage, mCid, mCol, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean bean) {
                aviLoading.hide();
                finishRefresh(refreshContent);
                mProductList.addAll(bean.getData());
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                toast(msg);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }
}
