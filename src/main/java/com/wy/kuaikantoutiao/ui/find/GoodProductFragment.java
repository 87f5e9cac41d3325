/*
 * Shows a paged list of product entries in a RecyclerView inside a pull-to-refresh layout, with an
 * empty-state view when nothing has loaded. initData creates the list and adapter that initView
 * later attaches, so the adapter must exist before initView runs. Pull-down resets to page 1 and
 * clears the rows, load-more moves to the next page, and both then call loadData, which requests
 * page min_id and appends what comes back. Tapping the detail button in a row opens the detail
 * screen for that row's entry.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.GoodProductAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Good Product Fragment
 */
public class GoodProductFragment extends BaseFragment {

    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Context mContext;

    /**
     * Page number sent with each request; starts at 1. Example: pages 1 and 2 are shown, load-more
     * raises it to 3, the request fails and error lowers it back to 2.
     */
    private int min_id = 1;

    /**
     * List handed to the adapter; loadData appends to it and refresh clears it, and the adapter is
     * notified after changes so the rows match its contents.
     */
    private List<GoodProductBean.DataBean> mDataList;
    private GoodProductAdapter mGoodProductAdapter;

    @Override
    public void getBundle() {

    }

    @Override
    public void initData() {
        mContext = getContext();
        mDataList = new ArrayList<>();
        mGoodProductAdapter = new GoodProductAdapter(mDataList);
    }

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mGoodProductAdapter);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                min_id++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                min_id = 1;
                // Clearing before the request matters because loadData appends: without it a
                // refresh would add page 1 again below the old rows.
                mDataList.clear();
                mGoodProductAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        rvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        // position indexes mDataList directly, since the adapter's rows are built
                        // from that same list.
                        TransferUtils.toGoodProductDetailActivity(mContext, mDataList.get(position));
                        break;
                }
            }
        });

    }

    @Override
    public void loadData() {
        RequestHelper.GOOD_PRODUCT(min_id, new ResultCallBack<GoodProductBean>() {
            @Override
            public void success(GoodProductBean data) {
                // Called on both success and error so the refresh or load-more indicator always
                // stops.
                finishRefresh(refreshContent);

                mDataList.addAll(data.getData());

                // When the list is empty the adapter is left alone and only the no-data view below
                // is shown.
                if (mDataList.size() != 0) {
                    mGoodProductAdapter.notifyDataSetChanged();
                }

                llNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(int code, String message) {
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (min_id > 1) {
                    min_id--;
                }

                // Code 0 is treated as the end of the data and gets a fixed toast; any other code
                // shows the message it came with.
                if (code == 0) {
                    toast("亲~到底啦！");
                } else {
                    toast(message);
                }
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_good_product;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

}
