/*
 * Shows a two-pane category browser: a vertical tab strip of category names and a list of the
 * selected category's products. loadData fetches the whole category tree once through
 * RequestHelper.goods_category. On success the response is kept in mBean, its main names become
 * the tabs, and the first category fills the list. Later tab selections refill the list from mBean
 * without another request. The adapter holds mProductList itself, so the list must exist before
 * initView and is then changed in place, never replaced.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.CategoryAdapter;
import com.wy.kuaikantoutiao.adapter.SuperAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.GoodsCategoryBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 顶级
 */
public class SuperFragment extends BaseFragment {

    /**
     * Shares mProductList by reference; every change to that list must be followed by
     * notifyDataSetChanged on this adapter.
     */
    private SuperAdapter mSuperAdapter;
    private List<GoodsCategoryBean.DataBean.ContentBean> mProductList;

    @BindView(R.id.vtl_super)
    VerticalTabLayout vtlSuper;
    @BindView(R.id.rv_super)
    RecyclerView rvSuper;
    @BindView(R.id.ll_super)
    LinearLayout llSuper;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;

    private List<String> mCategoryNameList;
    /**
     * Last successful category response, null until requestData succeeds; tab index i maps to
     * mBean.getData().get(i).
     */
    private GoodsCategoryBean mBean;

    @Override
    public void getBundle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super;
    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initData() {
        mCategoryNameList = new ArrayList<>();
        mProductList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Kept hidden until the categories arrive; INVISIBLE keeps its layout space, unlike GONE.
        llSuper.setVisibility(View.INVISIBLE);
        mSuperAdapter = new SuperAdapter(mProductList);
        rvSuper.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSuper.setHasFixedSize(true);
        rvSuper.setAdapter(mSuperAdapter);
    }

    @Override
    public void initListener() {
        vtlSuper.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Clears first because getSuperPoductData appends, so the list shows only the
                // newly selected category.
                mProductList.clear();
                getSuperPoductData(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });


    }

    @Override
    public void loadData() {
        requestData();
    }

    /**
     * Appends the products of the category at position, e.g. position 2 adds
     * mBean.getData().get(2).getContent(), then refreshes the adapter and jumps to the top.
     */
    private void getSuperPoductData(int position) {
        mProductList.addAll(mBean.getData().get(position).getContent());
        mSuperAdapter.notifyDataSetChanged();
        rvSuper.scrollToPosition(0);
    }

    private void requestData() {
        RequestHelper.goods_category(new ResultCallBack<GoodsCategoryBean>() {
            @Override
            public void success(GoodsCategoryBean bean) {
                mBean = bean;
                // Names are added in data order, so tab i and category i stay aligned for
                // getSuperPoductData.
                for (int i = 0; i < mBean.getData().size(); i++) {
                    mCategoryNameList.add(mBean.getData().get(i).getMain_name());
                }
                CategoryAdapter categoryAdapter = new CategoryAdapter(mCategoryNameList);
                vtlSuper.setTabAdapter(categoryAdapter);
                // Fills the list with the first category before the layout is revealed.
                getSuperPoductData(0);
                aviLoading.hide();
                llSuper.setVisibility(View.VISIBLE);
            }

            @Override
            public void error(int statusCode, String err) {
                // The layout stays invisible on error; only the message is shown.
                aviLoading.hide();
                toast(err);
            }
        });
    }

    @OnClick(R.id.fl_search)
    public void onViewClicked() {
        // A tap on the search frame opens SearchActivity.
        startActivity(new Intent(getContext(),SearchActivity.class));
    }


}
