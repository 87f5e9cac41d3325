/*
 * Shows a paged two-column grid of goods for the category id read from the "product_tag" argument,
 * under a header that holds a banner, five text shortcuts and seven image shortcuts. getBundle
 * reads the id, initData creates the lists, initView builds the header and adapter, initListener
 * wires refresh, scrolling and item taps, and loadData starts the banner request and the first
 * page request. initData must run before initView, because the adapter is given the mProductList
 * instance. Every goods request goes through getProductData, which appends results to the list
 * shared with the adapter. On both success and error it calls finishRequest, which stops the
 * indicators and clears isLoadMore. mPage, mCid and isLoadMore together decide which page is asked
 * for next.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.BannerBean;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.menu.MenuActivity;
import com.wy.kuaikantoutiao.ui.menu.QuickGrabActivity;
import com.wy.kuaikantoutiao.ui.special.SpecialActivity;
import com.wy.kuaikantoutiao.utils.ClickUtils;
import com.wy.kuaikantoutiao.utils.GlideImageLoader;
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部宝贝
 **/

public class AllProductFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_content)
    RecyclerView rvAllProduct;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshAllProdcut;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.linear_error)
    LinearLayout linearError;

    /**
     * Taken from getContext in initData and used for detail and shortcut navigation.
     */
    private Context mContext;

    private Banner mBanner;
    /**
     * These three lists run in parallel: requestBanner fills them in one loop, so index i in each
     * describes the same banner item.
     */
    private List<String> mUrlList;
    private List<String> mUrlTitleList;
    private List<Integer> mBannerIdList;

    /**
     * The same instance backs mProductAdapter, so changes need only a notify: each successful page
     * is appended, and a refresh clears it.
     */
    private List<GoodsBean.DataBean> mProductList;
    private GridLayoutManager mGridLayoutManager;
    private ProductAdapter mProductAdapter;

    /**
     * A 1-based page number for the latest goods request. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int mPage = 1;
    /**
     * Sent with every goods request, and stays 0 when no arguments were supplied.
     */
    private int mCid;
    /**
     * The last visible position must come within this many items of the end before the next page
     * is fetched.
     */
    private int visibleThreshold = 10;

    /**
     * True while a scroll-triggered page request is pending. It blocks a second scroll trigger and
     * makes onLoadMore only close its footer; finishRequest clears it.
     */
    private boolean isLoadMore;

    @Override
    public void getBundle() {
        // Without arguments mCid keeps its default of 0; getInt also returns 0 when the key is
        // missing.
        if (getArguments() != null)
            mCid = getArguments().getInt("product_tag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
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
    public void initData() {
        mContext = getContext();

        mUrlList = new ArrayList<>();
        mProductList = new ArrayList<>();
        mUrlTitleList = new ArrayList<>();
        mBannerIdList = new ArrayList<>();
    }

    //注册事件
    @Override
    public void initView() {
        // The grid stays hidden until the first page succeeds, and getProductData reveals it then.
        refreshAllProdcut.setVisibility(View.INVISIBLE);
        // The header becomes the adapter's header view at position 0, so the banner and shortcuts
        // scroll together with the grid.
        View headerView = getLayoutInflater().inflate(R.layout.layout_all_product_header, null);
        mBanner = headerView.findViewById(R.id.banner_content);

        TextView tvOne = headerView.findViewById(R.id.tv_one);
        TextView tvTwo = headerView.findViewById(R.id.tv_two);
        TextView tvThree = headerView.findViewById(R.id.tv_three);
        TextView tvFour = headerView.findViewById(R.id.tv_four);
        TextView tvFive = headerView.findViewById(R.id.tv_five);

        // All twelve shortcut views share this fragment as listener, and onClick tells them apart
        // by view id.
        headerView.findViewById(R.id.iv_hqzb).setOnClickListener(this);
        headerView.findViewById(R.id.iv_ppq).setOnClickListener(this);
        headerView.findViewById(R.id.iv_myq).setOnClickListener(this);
        headerView.findViewById(R.id.iv_jhs).setOnClickListener(this);
        headerView.findViewById(R.id.iv_tth).setOnClickListener(this);
        headerView.findViewById(R.id.iv_yhh).setOnClickListener(this);
        headerView.findViewById(R.id.iv_clf).setOnClickListener(this);

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);

        mBanner.setImageLoader(new GlideImageLoader());
        mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvAllProduct.setLayoutManager(mGridLayoutManager);
        //设置固定大小
        rvAllProduct.setHasFixedSize(true);
        // The adapter keeps a reference to mProductList, so later addAll and clear calls on it
        // take effect after notifyDataSetChanged.
        mProductAdapter = new ProductAdapter(mProductList);
        rvAllProduct.setAdapter(mProductAdapter);
        mProductAdapter.addHeaderView(headerView);

        //刷新的时候禁止操作内容
        refreshAllProdcut.setDisableContentWhenRefresh(true);
        //加载的时候禁止操作内容
        refreshAllProdcut.setDisableContentWhenLoading(true);
    }

    @Override
    public void initListener() {
        //刷新和加载控件监听
        refreshAllProdcut.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A scroll-triggered request for this page is already running, so the footer is
                // closed instead of asking for the page a second time.
                if (isLoadMore) {
                    finishRefresh(refreshAllProdcut);
                } else {
                    mPage++;
                    getProductData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging: the list is emptied, the adapter told, and page 1 is
                // fetched.
                mProductList.clear();
                mProductAdapter.notifyDataSetChanged();
                mPage = 1;
                getProductData();
            }
        });

        //滑动监听,改变返回顶部的状态
        rvAllProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //获取到当前第一个item的位置
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // Every moving and idle state applies the same rule: hide back-to-top at position
                // 0 and show it otherwise. ivTop is null-checked because unbind clears it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //滑动中：第一个item在顶部时隐藏返回顶部图标
                        if (firstVisibleItemPosition == 0) {
                            if (ivTop != null) {
                                ivTop.setVisibility(View.GONE);
                            }
                        } else if (ivTop != null) {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:

                        //当前状态为停止滑动
                        //当前滚动状态为静止时 返回顶部的图标是否显示通过第一个item的位置来判断
                        if (firstVisibleItemPosition == 0) {
                            if (ivTop != null) {
                                ivTop.setVisibility(View.GONE);
                            }
                        } else if (ivTop != null) {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                //接近底部时加载下一页
                int visibleItemCount = mGridLayoutManager.getItemCount();
                int lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                // isLoadMore is set before the request so that later scroll events during the
                // request do not fire another one.
                if (!isLoadMore && lastVisibleItem >= visibleItemCount - visibleThreshold) {
                    isLoadMore = true;

                    mPage++;
                    getProductData();
                }
            }
        });

        rvAllProduct.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isCanClick()) {
                    // ClickUtils.isCanClick gates repeated taps. The tapped product is wrapped in
                    // a GoodsDetailBean and handed to the detail screen.
                    GoodsDetailBean detailObj = new GoodsDetailBean(mProductList.get(position));
                    TransferUtils.toProductDetailActivity(mContext, detailObj);
                }
            }
        });
    }

    @Override
    public void loadData() {
        //获取 Banner 数据
        requestBanner();
        //网络获取所有宝贝内容
        getProductData();
    }

    private void getProductData() {
        // The request sends the current mPage and mCid. Both callbacks end in finishRequest.
        RequestHelper.goods_items(mPage, mCid, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean result) {
                // The first success reveals the grid that initView hid.
                if (refreshAllProdcut.getVisibility() == View.INVISIBLE)
                    refreshAllProdcut.setVisibility(View.VISIBLE);

                finishRequest();
                // Results are appended, which is why onRefresh must clear the list before asking
                // for page 1 again.
                mProductList.addAll(result.getData());
                mProductAdapter.notifyDataSetChanged();

                Constant.NetSuccess = true;
                // Success hides the error layout, and error shows it.
                setLayoutStatus(View.INVISIBLE);
            }

            @Override
            public void error(int errorCode, String msg) {
                setLayoutStatus(View.VISIBLE);
                toast(msg);
                finishRequest();
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Both success and error call this, so the indicators stop and isLoadMore resets however the
     * request ends.
     */
    private void finishRequest() {
        aviLoading.hide();
        finishRefresh(refreshAllProdcut);
        isLoadMore = false;
    }

    @Override
    public void onClick(View v) {
        // The four text shortcuts open MenuActivity with a string-resource title. tv_five opens
        // QuickGrabActivity only while a context is available. The image shortcuts pass a label,
        // and the last four also pass a number to toWuLiaoSpecialActivity.
        switch (v.getId()) {
            case R.id.tv_one:
                MenuActivity.toMenuActivity(getContext(), getString(R.string.fqb));
                break;
            case R.id.tv_two:
                MenuActivity.toMenuActivity(getContext(), getString(R.string.by99));
                break;
            case R.id.tv_three:
                MenuActivity.toMenuActivity(getContext(), getString(R.string.zbsp));
                break;
            case R.id.tv_four:
                MenuActivity.toMenuActivity(getContext(), getString(R.string.ddq));
                break;
            case R.id.tv_five:
                if (getContext() != null) {
                    QuickGrabActivity.jump(getContext());
                }
                break;
            case R.id.iv_hqzb:
                TransferUtils.toWuLiaoActivity(mContext, "好券直播");
                break;
            case R.id.iv_ppq:
                TransferUtils.toWuLiaoActivity(mContext, "品牌券");
                break;
            case R.id.iv_myq:
                TransferUtils.toWuLiaoActivity(mContext, "母婴券");
                break;
            case R.id.iv_jhs:
                TransferUtils.toWuLiaoSpecialActivity(mContext, "聚划算", 51);
                break;
            case R.id.iv_tth:
                TransferUtils.toWuLiaoSpecialActivity(mContext, "淘特惠", 54);

                break;
            case R.id.iv_yhh:
                TransferUtils.toWuLiaoSpecialActivity(mContext, "有好货", 52);
                break;
            case R.id.iv_clf:

                TransferUtils.toWuLiaoSpecialActivity(mContext, "潮流范", 53);
                break;
        }
    }

    //回到顶部
    @OnClick(R.id.iv_top)
    public void onViewClicked() {
        // Position 0 is the header, so this returns to the banner.
        rvAllProduct.scrollToPosition(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay is tied to onStart and onStop, so it runs only while the fragment is
        // started.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    //获取 Banner 数据
    private void requestBanner() {
        // On success, each banner item adds an image, a title and an id to the parallel lists. The
        // action string is parsed with Integer.valueOf, so a non-numeric action throws
        // NumberFormatException.
        RequestHelper.goods_subject(new ResultCallBack<BannerBean>() {
            @Override
            public void success(BannerBean result) {
                Constant.NetSuccess = true;
                mBanner.setImageLoader(new GlideImageLoader());

                for (int i = 0; i < result.getData().size(); i++) {
                    mUrlList.add(result.getData().get(i).getCms_image());
                    mUrlTitleList.add(result.getData().get(i).getName());
                    mBannerIdList.add(Integer.valueOf(result.getData().get(i).getAction()));
                }

                //设置样式
                mBanner.setBannerStyle(5);
                //设置指示器位置
                mBanner.setIndicatorGravity(6);
                //设置 Banner 标题
                mBanner.setBannerTitles(mUrlTitleList);
                //设置图片集合
                mBanner.setImages(mUrlList);
                //设置点击事件监听
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position indexes the title and id lists, which line up with
                        // the images because all three were filled in the same loop.
                        Intent intent = new Intent(getContext(), SpecialActivity.class);
                        intent.putExtra("special_title", mUrlTitleList.get(position));
                        intent.putExtra("special_id", mBannerIdList.get(position));
                        startActivity(intent);
                    }
                });
                //开始加载
                mBanner.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                // A banner failure only shows a toast; the error layout and the grid are left
                // unchanged.
                toast(msg);
            }
        });
    }


    /**
     * linearError is null-checked because unbind sets it to null.
     */
    private void setLayoutStatus(int visibility) {
        if (linearError != null)
            linearError.setVisibility(visibility);
    }
}
