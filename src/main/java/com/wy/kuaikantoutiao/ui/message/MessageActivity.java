/*
 * Shows a paged list backed by one shared list. The adapter is built around mMsgList, and each
 * page reply is appended to that list before the adapter is told to redraw. Refresh resets the
 * page to 1 and empties the list before loading, while load-more increments the page and then
 * loads it. Both the success path and the error path stop the refresh indicator and update the
 * no-data view.
 */
package com.wy.kuaikantoutiao.ui.message;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.MsgAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.PushMsgBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：推送消息列表，下拉刷新、上拉加载
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private List<PushMsgBean.DataBean> mMsgList;
    private MsgAdapter mMsgAdapter;
    /**
     * Pages start at 1. The refresh listener sets the page back to 1, and load-more raises it by
     * one before each request.
     */
    private int mPage = 1;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {
        // mMsgList is handed to the adapter and afterwards only cleared or appended to, never
        // reassigned, so it stays the list that MsgAdapter was given.
        mMsgList = new ArrayList<>();
        mMsgAdapter = new MsgAdapter(mMsgList);
    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mMsgAdapter);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first load mPage is 1, so a pull-up requests page 2 and
                // appends its rows after page 1's rows.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Clearing before the request leaves the list empty while page 1 loads. If that
                // request fails, showList reveals the no-data view.
                mMsgList.clear();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestHelper.jpush_msg(mPage, new ResultCallBack<PushMsgBean>() {
            @Override
            public void success(PushMsgBean bean) {
                finishRefresh(refreshContent);
                mMsgList.addAll(bean.getData());
                showList();
            }

            @Override
            public void error(int code, String msg) {
                finishRefresh(refreshContent);
                // On error the list is redrawn as it stands, so pages loaded earlier stay visible.
                showList();
                toast(msg);
            }
        });
    }

    private void showList() {
        // The no-data view appears only when the shared list holds nothing, for example after a
        // refresh whose request failed.
        llNoData.setVisibility(mMsgList.size() == 0 ? View.VISIBLE : View.GONE);
        mMsgAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
