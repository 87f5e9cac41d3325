/*
 * Fills grid cells with a product name and image. Tapping the image opens SearchResultActivity for
 * that category. The item parameter is final so the anonymous click listener can capture it.
 */
package com.wy.kuaikantoutiao.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodsCategoryBean;
import com.wy.kuaikantoutiao.ui.search.SearchResultActivity;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import java.util.List;

public class SuperProductAdapter extends BaseQuickAdapter<GoodsCategoryBean.DataBean.ContentBean.InfoBean, BaseViewHolder> {

    public SuperProductAdapter(@Nullable List<GoodsCategoryBean.DataBean.ContentBean.InfoBean> data) {
        super(R.layout.item_super_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsCategoryBean.DataBean.ContentBean.InfoBean item) {
        helper.setText(R.id.tv_product_name,item.getSon_name());
        ImageView ivProduct = helper.getView(R.id.iv_product);
        GlideUtils.load(mContext,item.getImgurl(),ivProduct);

        // A new listener is set on every bind, which replaces the one left from the item this
        // recycled view showed before.
        ivProduct.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                // These extras tell the result screen to list by category: the fixed "is_category"
                // marker, the category id and the name to display.
                intent.putExtra("goods_list","is_category");
                intent.putExtra("goods_cid",item.getCid());
                intent.putExtra("goods_name",item.getSon_name());
                mContext.startActivity(intent);
            }
        });
    }
}
