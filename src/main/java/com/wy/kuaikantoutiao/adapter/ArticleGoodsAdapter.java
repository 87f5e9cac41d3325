/*
 * Binds each goods item of a talent's article into item_talent_article_goods. Glide loads the
 * cover from a suffixed URL, and the name, final price, coupon amount and sales are set as text.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.TalentArticleBean;

import java.util.List;

/**
 * 达人主页的商品
 */

public class ArticleGoodsAdapter extends BaseQuickAdapter<TalentArticleBean.DataBean.ItemsBean, BaseViewHolder> {

    public ArticleGoodsAdapter(@Nullable List<TalentArticleBean.DataBean.ItemsBean> data) {
        super(R.layout.item_talent_article_goods, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TalentArticleBean.DataBean.ItemsBean item) {

        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        // The URL is the item picture plus "_310x310.jpg", so "p.jpg" loads "p.jpg_310x310.jpg".
        Glide.with(mContext).load(item.getItempic() + "_310x310.jpg").into(iv_goods_image);

        helper.setText(R.id.tv_goods_name, item.getItemshorttitle())
                .setText(R.id.tv_goods_price, item.getItemendprice())//现价
                .setText(R.id.tv_goods_couponmoney, item.getCouponmoney()) // 优惠
                .setText(R.id.tv_goods_sale, item.getItemsale());//销量

    }
}
