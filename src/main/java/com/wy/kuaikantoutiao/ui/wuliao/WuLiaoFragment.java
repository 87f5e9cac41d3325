/*
 * Shows a paged two-column grid of items for the category id passed in the fragment arguments, and
 * opens an item's detail screen on tap unless a login is required first. initData must run before
 * initView, because initView uses the context and list that initData creates. loadData requests
 * page mPage and appends the result to mDataList. That list is the one handed to the adapter, so a
 * single notifyDataSetChanged redraws the grid. Pull-to-refresh resets to page 1 and empties the
 * list, load-more advances the page, and a failed request steps it back. A top button is visible
 * whenever row 0 is not the first visible item, and tapping it jumps the grid to the start.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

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
import com.wy.kuaikantoutiao.adapter.WuLiaoAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.WuLiaoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class WuLiaoFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView     rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.iv_top)
    ImageView           ivTop;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    private WuLiaoAdapter     mAdapter;
    /**
     * Filled in place by loadData and emptied by onRefresh. The click handler indexes it by
     * adapter position, so it must hold exactly the rows the grid shows.
     */
    private List<WuLiaoBean.DataBean> mDataList;
    /**
     * One-based page number sent with each request. For example, from 2 a load-more makes it 3,
     * and if that request fails the error path sets it back to 2; it never drops below 1.
     */
    private int mPage    = 1;
    private int mCatId;


    @Override
    public void getBundle() {
        // Read once before loading. getArguments() must not be null, and a missing "cat_id" key
        // gives 0.
        mCatId = getArguments().getInt("cat_id");
    }

    @Override
    public void initData() {
        mDataList = new ArrayList<>();
        // Kept for the layout manager and for the login check and navigation in the item click
        // handler.
        mContext = getContext();
    }

    @Override
    public void initView() {
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        rvContent.setLayoutManager(mGridLayoutManager);
        // The RecyclerView's own size does not depend on its items, so it can skip re-measuring
        // itself each time the adapter is notified.
        rvContent.setHasFixedSize(true);
        mAdapter = new WuLiaoAdapter(mDataList);
        rvContent.setAdapter(mAdapter);
        // Both flags keep the list scrollable and tappable while a refresh or load-more animation
        // is running.
        refreshContent.setDisableContentWhenLoading(false);
        refreshContent.setDisableContentWhenRefresh(false);

    }

    @Override
    public void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation happens only when needToLogin returns false. The detail bean is built
                // from the row at the tapped position.
                if (!TransferUtils.needToLogin(mContext)) {
                    //商品详情
                    GoodsDetailBean bean = new GoodsDetailBean(mDataList.get(position));
                    TransferUtils.toProductDetailActivity(mContext, bean);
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
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once and page 1 is not appended after stale items.
                mPage = 1;
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止: <SCROLL_STATE_IDLE> 0；
                //正在被外部拖拽,一般为用户正在用手指滚动: <SCROLL_STATE_DRAGGING> 1
                //自动滚动开始，<SCROLL_STATE_SETTLING> 2
                int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                // All three scroll states apply the same rule: the button is hidden while item 0
                // is the first visible item and shown otherwise. For example, after flinging until
                // item 6 starts the first row, the button appears.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (firstItem == 0) {
                            ivTop.setVisibility(View.GONE);
                        } else {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                        break;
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
    }

    @Override
    public void loadData() {
        // Both callbacks stop the spinner and end whichever refresh or load-more animation is
        // running, through finishRefresh, before handling the result.
        RequestHelper.getWuLiaoList(mPage, mCatId, new ResultCallBack<WuLiaoBean>() {
            @Override
            public void success(WuLiaoBean wuLiaoBean) {
                // unbind sets this field to null, so a reply that arrives after the view is gone
                // skips the spinner instead of failing.
                if (aviLoading != null) {
                    aviLoading.hide();
                }
                finishRefresh(refreshContent);
                // An empty page appends nothing and shows no message. A null data list shows the
                // toast only.
                if (wuLiaoBean.getData() != null) {
                    if (wuLiaoBean.getData().size() != 0) {
                        mDataList.addAll(wuLiaoBean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    toast("没有数据了");
                }
            }
            @Override
            public void error(int code, String message) {
                if (aviLoading != null) {
                    aviLoading.hide();
                }
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
                toast(message);
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public boolean repeatView() {
        return false;
    }


    @OnClick(R.id.iv_top)
    public void onViewClicked() {
        // Jumps straight to the first row with no scroll animation.
        rvContent.scrollToPosition(0);
    }
}
