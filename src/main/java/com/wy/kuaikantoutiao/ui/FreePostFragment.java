/*
 * Shows a paged list of article items fetched with RequestHelper.goods_excellent_articles in a
 * RecyclerView, with pull-to-refresh and load-more. initData creates mWenAnList and initView hands
 * that same list to WenAnAdapter, so initData must run first, and every later addAll or clear on
 * the list is what the adapter shows after notifyDataSetChanged. Refresh resets mPage to 1 and
 * empties the list before loading, load-more raises mPage before loading, and a failed request
 * steps the page back. Tapping a row wraps that item in a GoodsDetailBean and opens the product
 * detail screen.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.WenAnAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.WenAnBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.ClickUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class FreePostFragment extends BaseFragment {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    private Context mContext;
    private List<WenAnBean.DataBean> mWenAnList;
    private WenAnAdapter mWenAnAdapter;

    /**
     * One-based page number sent with each request; it is changed before the request is made, so
     * it always names the page last asked for.
     */
    private int mPage = 1;


    @Override
    public void getBundle() {
    }

    @Override
    public void initData() {

        mContext = getContext();
        mWenAnList = new ArrayList<>();

    }

    @Override
    public void initView() {

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring on each notify.
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mWenAnAdapter = new WenAnAdapter(mWenAnList);
        rvContent.setAdapter(mWenAnAdapter);
    }

    @Override
    public void initListener() {

        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isCanClick()) {
                    // The adapter is built on mWenAnList itself, so the clicked position indexes
                    // this list directly.
                    GoodsDetailBean goodsDetailBean = new GoodsDetailBean(mWenAnList.get(position));
                    TransferUtils.toProductDetailActivity(mContext, goodsDetailBean);
                }
            }
        });

        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Clearing and notifying before the request removes the old rows at once; without
                // it the page-1 result would be appended after them, because success uses addAll.
                mWenAnList.clear();
                mWenAnAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fanli;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void loadData() {
        requestWenAn();
    }

    /**
     * Asks for page mPage; both callbacks hide the loading indicator and call finishRefresh, so
     * success or failure alike ends the pull or load-more gesture.
     */
    private void requestWenAn() {
        RequestHelper.goods_excellent_articles(mPage, new ResultCallBack<WenAnBean>() {
            @Override
            public void success(WenAnBean wenAnBean) {
                aviLoading.hide();
                finishRefresh(refreshContent);

                // Appends, so page 3 rows follow pages 1 and 2; a refresh relies on the clear in
                // onRefresh to start from empty.
                mWenAnList.addAll(wenAnBean.getData());
                mWenAnAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(int code, String msg) {
                toast(msg);
                aviLoading.hide();
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }


}
