/*
 * Shows a paged list of income and expense records for the type passed in the fragment arguments.
 * The adapter is built once over mDataList, and getIncome appends each fetched page to that same
 * list, so notifyDataSetChanged shows the new rows. Pull-to-refresh resets mPage to 1 and empties
 * the list before requesting. Load-more increments mPage first, and a failed request lowers it
 * again.
 */
package com.wy.kuaikantoutiao.ui.user.asset;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.IncomeDetailAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.InoutBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeExpendFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;

    /**
     * Read from the "type" argument that FinancialDetailActivity puts into this fragment's Bundle.
     */
    private int mType;
    /**
     * One-based page number sent with each request; it moves only in the listener and error paths
     * below.
     */
    private int mPage = 1;

    private IncomeDetailAdapter mIncomeDetailAdapter;
    /**
     * The adapter holds this exact instance, so it is only cleared or appended to and never
     * replaced.
     */
    private List<InoutBean.DataBean> mDataList;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void getBundle() {
        mType = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        mDataList = new ArrayList<>();
    }

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mIncomeDetailAdapter = new IncomeDetailAdapter(mDataList);
        rvContent.setAdapter(mIncomeDetailAdapter);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Raised before the request so getIncome asks for the next page; e.g. after page 1
                // loads, this requests page 2.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPage = 1;
                // Old rows are cleared and the adapter notified before the request, so page 1 is
                // not appended after stale data.
                mDataList.clear();
                mIncomeDetailAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getIncome();
    }

    private void getIncome() {
        // Sends the saved token, the type and the current page; the callback decides what happens
        // to mPage and the list.
        RequestHelper.inout_detail(SPUtils.getToken(getContext()), mType, mPage, new ResultCallBack<InoutBean>() {
            @Override
            public void success(final InoutBean bean) {
                finishRefresh(refreshContent);
                // Each page is appended; e.g. 10 rows from page 1 plus 10 from page 2 give 20
                // rows.
                mDataList.addAll(bean.getData());
                // The empty view depends on the whole list, so an empty later page still leaves
                // the earlier rows visible.
                if (mDataList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    mIncomeDetailAdapter.notifyDataSetChanged();
                } else {
                    llNoData.setVisibility(View.GONE);
                    mIncomeDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(final int code, final String msg) {
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    // On page 1 nothing is lowered, so a failed refresh simply asks for page 1
                    // again.
                    mPage--;
                }
                toast(msg);
            }
        });
    }

}
