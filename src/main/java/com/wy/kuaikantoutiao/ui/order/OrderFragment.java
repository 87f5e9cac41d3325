/*
 * Shows one category of the user's orders as a paged list with pull-to-refresh and load-more. The
 * category index comes from the "type" argument. getOrderList sends it, together with the stored
 * token and the current page, to RequestHelper.user_order. Results are appended to mOrderList in
 * place and the adapter is notified. Refresh resets to page 1 and empties the list before loading,
 * load-more moves to the next page, and a failed request rolls the page back. A token error clears
 * the saved token and opens the login screen.
 */
package com.wy.kuaikantoutiao.ui.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.OrderAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.OrderBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Category index taken from the tab position when created by MyOrderActivity, so 0 to 3 there.
     */
    private int mType;

    /**
     * Page numbers start at 1. onRefresh resets this, onLoadMore increments it, and error undoes
     * an increment.
     */
    private int mPage = 1;

    private List<OrderBean.DataBean> mOrderList;
    private OrderAdapter mOrderAdapter;

    @Override
    public void initData() {
        mOrderList = new ArrayList<>();
        // Later code only mutates mOrderList and calls notifyDataSetChanged; it never hands the
        // adapter a new list.
        mOrderAdapter = new OrderAdapter(mOrderList);
    }

    @Override
    public void getBundle() {
        // No null check here, unlike FragmentImage, so this fragment must be created with
        // arguments, as MyOrderActivity does.
        mType = getArguments().getInt("type");
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 2, a load-more asks for page 3; if that request fails, error
                // brings mPage back to 2.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Cleared before the request because success appends; without this a refresh would
                // show page 1 after the old rows.
                mOrderList.clear();
                // Notify immediately so the RecyclerView stops drawing removed rows while the
                // request runs.
                mOrderAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mOrderAdapter);
    }

    @Override
    public void loadData() {
        getOrderList();
    }

    private void getOrderList() {
        RequestHelper.user_order(SPUtils.getToken(getContext()), mType, mPage, new ResultCallBack<OrderBean>() {
            @Override
            public void success(OrderBean bean) {
                // Both callbacks first call finishRefresh and hide the loading indicator, so these
                // steps run whether the request succeeds or fails.
                finishRefresh(refreshContent);
                aviLoading.hide();
                mOrderList.addAll(bean.getData());
                // The empty view depends on the whole accumulated list, so an empty later page
                // leaves it hidden when earlier pages had rows.
                if (mOrderList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    mOrderAdapter.notifyDataSetChanged();
                } else {
                    llNoData.setVisibility(View.GONE);
                    mOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code, String errorMessage) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
                // 1001: login expired, clear the token and ask the user to log in again
                if (code == API.TOKEN_ERROR) {
                    toast("登录失效，请重新登录");
                    // The stored token is overwritten with null before the user is sent to the
                    // login screen.
                    SPUtils.saveToken(getContext(), null);
                    TransferUtils.toLoginRegisterActivity(getContext());
                } else {
                    toast(errorMessage);
                }
            }
        });
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }
}
