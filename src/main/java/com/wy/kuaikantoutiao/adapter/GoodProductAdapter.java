/*
 * Binds each good-product post into item_good_product. It sets the copy text and time and
 * registers tv_detail as a child click. It then fills a nested three-column grid with
 * GoodProductPicAdapter over the post's items.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.utils.TimeUtls;

import java.util.List;

/**
 * 主页好货的适配器
 */

public class GoodProductAdapter extends BaseQuickAdapter<GoodProductBean.DataBean, BaseViewHolder> {

    public GoodProductAdapter(@Nullable List<GoodProductBean.DataBean> data) {
        super(R.layout.item_good_product, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, GoodProductBean.DataBean item) {

        // The escaped "&lt;br&gt;" sequence becomes a line break. addtime must be a numeric
        // string, or parseLong throws.
        helper.setText(R.id.tv_content, item.getCopy_text().replaceAll("&lt;br&gt;","\n"))
                .setText(R.id.tv_time, TimeUtls.sjc_sj_mdhm(Long.parseLong(item.getAddtime())))
                .addOnClickListener(R.id.tv_detail);

        RecyclerView rv_product = helper.getView(R.id.rv_product);
        // A new layout manager and adapter are built on every bind, so a recycled holder shows the
        // current post's items, not an earlier post's.
        rv_product.setLayoutManager(new GridLayoutManager(mContext,3));
        GoodProductPicAdapter goodProductPicAdapter = new GoodProductPicAdapter(item.getItem_data());
        // Nested scrolling is off so the inner grid scrolls with the outer list, not on its own.
        rv_product.setNestedScrollingEnabled(false);
        rv_product.setAdapter(goodProductPicAdapter);

    }

}
