/*
 * Lists products in a two-column grid, either as the results of a keyword search or as the
 * contents of a category, with four sort menus, pull-to-refresh and paged loading. The mode,
 * category id and name arrive as intent extras. loadData reads the mode and calls one of two
 * request methods, each of which appends the returned page to mProductList. mPage, mSort and
 * mCurrent are shared by the menus, the refresh listener and the request callbacks. A change of
 * sort or a refresh clears the list and starts over at page 1, while load-more advances the page.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu_1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu_2)
    TextView tvMenu2;
    @BindView(R.id.tv_menu_3)
    TextView tvMenu3;
    @BindView(R.id.tv_menu_4)
    TextView tvMenu4;
    @BindView(R.id.fl_menu_4)
    FrameLayout flMenu4;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.no_goods)
    LinearLayout noGoods;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;

    //分类信息
    private int mCid;
    /**
     * Used as the title, as the keyword in search mode and as a request parameter in category
     * mode.
     */
    private String mGoodsName;
    private String mGoodsType;
    //分类内容
    private List<GoodsBean.DataBean> mProductList;
    private ProductAdapter mProductAdapter;
    //菜单控制
    private int mCurrent;//当前选中的菜单
    private List<TextView> mMenuTvList;
    private boolean mIsUp;//第四个菜单的排序方向
    /**
     * Starts at mSortArray[0], which matches menu 1 being pre-selected in initView.
     */
    private int mSort;
    /**
     * Indexed by the menu position passed to chooseMenu. Positions 0 to 4 give sort values 1 to 5,
     * and positions 3 and 4 are the two directions of the fourth menu.
     */
    private int[] mSortArray = {1, 2, 3, 4, 5};//排序类型
    //请求分页控制
    private int mPage = 1;

    @Override
    public void getIntentValues() {
        // Mode string: loadData acts only on "is_search" or "is_category". The category id falls
        // back to 0 when its extra is absent.
        mGoodsType = getIntent().getStringExtra("goods_list");
        mCid = getIntent().getIntExtra("goods_cid", 0);
        mGoodsName = getIntent().getStringExtra("goods_name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        tvTitle.setText(mGoodsName);
        mMenuTvList = new ArrayList<>();
        mMenuTvList.add(tvMenu1);
        mMenuTvList.add(tvMenu2);
        mMenuTvList.add(tvMenu3);
        mMenuTvList.add(tvMenu4);
        mProductList = new ArrayList<>();
        mSort = mSortArray[0];
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void initView() {
        mMenuTvList.get(0).setSelected(true);
        mProductAdapter = new ProductAdapter(mProductList);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mProductAdapter);
        // Blocks touches on the grid while it refreshes or loads, when the list may be cleared and
        // refilling.
        refreshContent.setDisableContentWhenRefresh(true);
        refreshContent.setDisableContentWhenLoading(true);
    }

    @Override
    public void initListener() {
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, at page 2 load-more asks for page 3; if that request fails, the
                // error callback puts mPage back to 2.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset before loading, so page 1 replaces what was shown rather
                // than extending it.
                mPage = 1;
                mProductList.clear();
                mProductAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        // 点击进入商品详情
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailBean goodsDetailBean = new GoodsDetailBean(mProductList.get(position));
                TransferUtils.toProductDetailActivity(getContext(), goodsDetailBean);
            }
        });
    }

    @Override
    public void loadData() {
        if (mGoodsType.equals("is_search")) {
            requestSearchProduct();
        }
        if (mGoodsType.equals("is_category")) {
            getProductData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.fl_menu_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu_1:
                chooseMenu(0);
                break;
            case R.id.tv_menu_2:
                chooseMenu(1);
                break;
            case R.id.tv_menu_3:
                chooseMenu(2);
                break;
            case R.id.fl_menu_4:
                // Alternates between positions 3 and 4 on each tap. A first tap with mIsUp false
                // shows the down arrow, sets mIsUp and picks position 3 (sort 4). The next tap
                // shows the up arrow, clears mIsUp and picks position 4 (sort 5). mIsUp keeps its
                // value when another menu is chosen in between.
                if (mIsUp) {
                    tvMenu4.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.drawable.jiantou_up), null);
                    mIsUp = false;
                    chooseMenu(4);
                } else {
                    tvMenu4.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.drawable.jiantou_buttom), null);
                    mIsUp = true;
                    chooseMenu(3);
                }
                break;
        }
    }

    //选中4个菜单修改颜色
    private void chooseMenu(int pos) {
        // Re-choosing the current position does nothing. Since mCurrent starts at 0, tapping menu
        // 1 first does not reload.
        if (mCurrent != pos) {
            mCurrent = pos;
            // Positions 0 to 2 leave the fourth menu, so its arrow goes back to the neutral icon.
            if (mCurrent < 3) {
                tvMenu4.setCompoundDrawablesWithIntrinsicBounds
                        (null, null, getResources().getDrawable(R.drawable.jiantou_moren), null);
            }
            for (int i = 0; i < mMenuTvList.size(); i++) {
                mMenuTvList.get(i).setSelected(false);
            }
            // Positions 3 and 4 both highlight the fourth text view, at list index 3.
            if (mCurrent > 3) {
                mMenuTvList.get(3).setSelected(true);
            } else {
                mMenuTvList.get(mCurrent).setSelected(true);
            }
            //修改排序，重新请求
            mProductList.clear();
            mProductAdapter.notifyDataSetChanged();
            aviLoading.show();
            mSort = mSortArray[pos];
            mPage = 1;
            loadData();
        }
    }

    //获取新分类商品
    private void getProductData() {
        RequestHelper.goods_items(mPage, mCid, mGoodsName, mSort, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean res) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                // Category mode never touches the no-goods view; only search mode shows it.
                mProductList.addAll(res.getData());
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                aviLoading.hide();
                toast(msg);
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    //获取搜索商品数据
    private void requestSearchProduct() {
        RequestHelper.goods_search(mGoodsName, mPage, mSort, new ResultCallBack<GoodsBean>() {
            @Override
            public void success(GoodsBean res) {
                finishRefresh(refreshContent);
                aviLoading.hide();
                mProductList.addAll(res.getData());
                // Checked on the accumulated list, so the empty view appears only when nothing at
                // all has been found, such as page 1 returning no items. It does not appear when a
                // later page comes back empty.
                if (mProductList.size() == 0) {
                    noGoods.setVisibility(View.VISIBLE);
                    mProductAdapter.notifyDataSetChanged();
                } else {
                    noGoods.setVisibility(View.GONE);
                    mProductAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code, String msg) {
                aviLoading.hide();
                toast(msg);
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }
}
