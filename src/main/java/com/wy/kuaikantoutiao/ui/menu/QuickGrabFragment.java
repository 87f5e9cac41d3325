/*
 * Lists the goods of one flash-sale slot, selected by the hour_type argument, with the first item
 * of the first page shown as a large header above the list. getBundle reads the slot, initData
 * creates the list and adapter, initView and initListener set up the views plus the click and
 * refresh handlers, and getData fetches a page through RequestHelper.quick_grab and appends it.
 * setHeader also writes a status text that canBuy later compares, so whether a click opens
 * ProductDetailActivity depends on the slot and on the hour when the header was last filled.
 */
package com.wy.kuaikantoutiao.ui.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.QuickGrabAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.QuickGrabBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuickGrabFragment extends BaseFragment {
    @BindView(R.id.iv_qg_pic)
    ImageView ivQgPic;
    @BindView(R.id.tv_qg_title)
    TextView tvQgTitle;
    @BindView(R.id.tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_qg_status)
    TextView tvQgStatus;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rv_quick)
    RecyclerView rvQuick;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refresh_quick)
    SmartRefreshLayout refreshQuick;
    /**
     * Slot number 1 to 15 as set by QuickGrabActivity, one more than the tab index; stays 0 if no
     * arguments were given.
     */
    private int mHourType;
    /**
     * Page to request next; 1 marks the first page, whose first item goes to the header instead of
     * the list.
     */
    private int mPage = 1;
    private List<QuickGrabBean.DataBean> mDataList;
    private QuickGrabAdapter mQuickGrabAdapter;
    /**
     * Header item, set by setHeader and sent as "goods_info" when the header is clicked; null
     * until a first page has loaded.
     */
    private QuickGrabBean.DataBean mData;

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void getBundle() {
        if (getArguments() != null) {
            mHourType = getArguments().getInt("hour_type");
        }
    }

    @Override
    public void initData() {
        mDataList = new ArrayList<>();
        mQuickGrabAdapter = new QuickGrabAdapter(mDataList);
    }

    @Override
    public void initView() {
        //设置中划线
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rvQuick.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuick.setAdapter(mQuickGrabAdapter);
        rvQuick.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        // Both click handlers do nothing unless a token is stored, and open the detail screen only
        // while canBuy holds; otherwise they show a toast.
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SPUtils.getToken(getContext()))) {
                    if (canBuy()) {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goods_info", mData);
                        startActivity(intent);
                    } else {
                        toast("客官不要急，该商品还未开抢！");
                    }
                }
            }
        });
        rvQuick.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!TextUtils.isEmpty(SPUtils.getToken(getContext()))) {
                    if (canBuy()) {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        // Position i indexes mDataList directly, and mDataList holds the list rows
                        // without the header item.
                        intent.putExtra("goods_info", mDataList.get(i));
                        startActivity(intent);
                    } else {
                        toast("客官不要急，该商品还未开抢！");
                    }
                }
            }
        });
        refreshQuick.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing the rows before loading lets the next first page
                // refill both the header and the list from scratch.
                mPage = 1;
                mDataList.clear();
                mQuickGrabAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getData();
    }

    private void getData() {
        RequestHelper.quick_grab(mHourType, mPage, new ResultCallBack<QuickGrabBean>() {
            @Override
            public void success(QuickGrabBean quickGrabBean) {
                finishRefresh(refreshQuick);
                llNoData.setVisibility(View.GONE);
                // For example, a first page of 20 items puts item 0 in the header and 19 in the
                // list, while any later page adds all of its items to the list.
                for (int i = 0; i < quickGrabBean.getData().size(); i++) {
                    if (mPage == 1 && i == 0) {
                        setHeader(quickGrabBean);
                        rlHeader.setVisibility(View.VISIBLE);
                    } else {
                        mDataList.add(quickGrabBean.getData().get(i));
                    }
                }
                mQuickGrabAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                finishRefresh(refreshQuick);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
                // Code 0 is handled as no data: with no rows the empty view is shown and the
                // header hidden, otherwise the rows stay and a no-more toast appears. Any other
                // code just shows msg.
                if (code == 0) {
                    if (mDataList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        rlHeader.setVisibility(View.GONE);
                    } else {
                        rlHeader.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        toast("没有更多商品了！");
                    }
                } else {
                    toast(msg);
                }
            }
        });
    }

    /**
     * Fills the header from the page's first item and picks its status from mHourType and the
     * current hour. Slots 1 to 6 always get the text canBuy accepts, 11 to 15 never do, and 7 to
     * 10 get it once the hour reaches 10, 15, 19 or 20 in turn. For example, at 12:00 hour_type 8
     * gets the other text, so clicks in that slot only toast.
     */
    private void setHeader(QuickGrabBean quickGrabBean) {
        mData = quickGrabBean.getData().get(0);
        GlideUtils.load(getContext(), mData.getItempic() + "_310x310.jpg", ivQgPic);
        tvQgTitle.setText(mData.getItemshorttitle());
        tvSellNum.setText("已售" + mData.getItemsale() + "件");
        tvNewPrice.setText("¥" + mData.getItemendprice());
        tvOldPrice.setText("¥" + mData.getItemprice());
        int time = getTime();
        if (mHourType <= 6) {
            tvQgStatus.setText("即将售空");
        } else if (mHourType >= 11) {
            tvQgStatus.setText("热门关注");
        } else {
            switch (mHourType) {
                case 7:
                    if (time >= 10) {
                        tvQgStatus.setText("即将售空");
                    } else {
                        tvQgStatus.setText("热门关注");
                    }
                    break;
                case 8:
                    if (time >= 15) {
                        tvQgStatus.setText("即将售空");
                    } else {
                        tvQgStatus.setText("热门关注");
                    }
                    break;
                case 9:
                    if (time >= 19) {
                        tvQgStatus.setText("即将售空");
                    } else {
                        tvQgStatus.setText("热门关注");
                    }
                    break;
                case 10:
                    if (time >= 20) {
                        tvQgStatus.setText("即将售空");
                    } else {
                        tvQgStatus.setText("热门关注");
                    }
                    break;
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private int getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String times = simpleDateFormat.format(date);
        return Integer.parseInt(times);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * True only while the header status equals the text setHeader gives slots 1 to 6, and slots 7
     * to 10 once their hour is reached; before any header is set, the status is whatever the
     * layout put there.
     */
    private boolean canBuy() {
        return tvQgStatus.getText().toString().equals("即将售空");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_grab;
    }
}
