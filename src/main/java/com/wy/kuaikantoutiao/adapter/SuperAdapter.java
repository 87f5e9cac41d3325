/*
 * Shows one category section per row: the sub-category name and a nested three-column grid of that
 * section's items. Each bind builds a new GridLayoutManager and a new SuperProductAdapter over the
 * item's info list, so the inner grid always matches the bound section.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodsCategoryBean;

import java.util.List;

public class SuperAdapter extends BaseQuickAdapter<GoodsCategoryBean.DataBean.ContentBean, BaseViewHolder> {

    public SuperAdapter(@Nullable List<GoodsCategoryBean.DataBean.ContentBean> data) {
        super(R.layout.item_super, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean.DataBean.ContentBean item) {
        helper.setText(R.id.tv_category_name, item.getNext_name());
        RecyclerView recyclerView = helper.getView(R.id.rv_category);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // With nested scrolling off, the inner grid does not scroll on its own, and scroll
        // gestures move the outer list instead.
        recyclerView.setNestedScrollingEnabled(false);
        SuperProductAdapter superProductAdapter = new SuperProductAdapter(item.getInfo());
        recyclerView.setAdapter(superProductAdapter);

    }
}
