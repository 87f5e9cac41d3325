/*
 * Shows withdrawal records one page at a time for the type given in the fragment arguments, in a
 * list backed by mWithdrawList. Pull-to-refresh resets mPage to 1 and clears the list before
 * fetching, and load-more increments mPage. Both paths go through loadData to getWithdraw, which
 * appends the returned page and shows llNoData when the list is still empty.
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
import com.wy.kuaikantoutiao.adapter.WithdrawDetailAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.WithdrawBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositFragment extends BaseFragment {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    private int mType;
    /**
     * This holds the page number of the current or next request, starting at 1.
     */
    private int mPage = 1;
    /**
     * The adapter is built on this same list object, so the list is changed in place and never
     * reassigned, and notifyDataSetChanged is enough to show new rows.
     */
    private List<WithdrawBean.DataBean> mWithdrawList;
    private WithdrawDetailAdapter mWithdrawDetailAdapter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    @Override
    public void getBundle() {
        // getInt returns 0 when "type" is absent. The value is sent unchanged as the record type
        // in each request.
        mType = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        mWithdrawList = new ArrayList<>();
        mWithdrawDetailAdapter = new WithdrawDetailAdapter(mWithdrawList);
    }

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mWithdrawDetailAdapter);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                mWithdrawList.clear();
                // The adapter is told about the cleared list before the request, so old rows
                // disappear even if the refresh then fails.
                mWithdrawDetailAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getWithdraw();
    }

    private void getWithdraw() {
        RequestHelper.withdrawal_items(SPUtils.getToken(getContext()), mType,
                mPage, new ResultCallBack<WithdrawBean>() {
                    @Override
                    public void success(WithdrawBean bean) {
                        // finishRefresh runs on both outcomes, so the refresh or load-more
                        // indicator ends either way.
                        finishRefresh(refreshContent);
                        mWithdrawList.addAll(bean.getData());
                        // The empty view depends on the whole list, not on the page. An empty
                        // later page after earlier rows keeps llNoData hidden.
                        if (mWithdrawList.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            mWithdrawDetailAdapter.notifyDataSetChanged();
                        } else {
                            llNoData.setVisibility(View.GONE);
                            mWithdrawDetailAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        finishRefresh(refreshContent);
                        // A failed page is asked for again on the next load-more.
                        if (mPage > 1) {
                            // Example: a failed load of page 3 sets mPage back to 2, so the next
                            // load-more increments it to 3 again. On page 1, mPage stays at 1.
                            mPage--;
                        }
                        toast(message);
                    }
                });
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
