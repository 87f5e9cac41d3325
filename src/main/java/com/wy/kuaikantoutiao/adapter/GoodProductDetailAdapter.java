/*
 * Binds each product of a good-product post into item_good_product_detail. Glide loads a cover
 * with a placeholder, and a shop-type icon is chosen. The title, final price, coupon and sales
 * text are set, and the original price is shown struck through.
 */
package com.wy.kuaikantoutiao.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodProductBean;

import java.util.List;

/**
 * 主页好货查看更多的适配器
 */

public class GoodProductDetailAdapter extends BaseQuickAdapter<GoodProductBean.DataBean.ItemDataBean, BaseViewHolder> {

    public GoodProductDetailAdapter(@Nullable List<GoodProductBean.DataBean.ItemDataBean> data) {
        super(R.layout.item_good_product_detail, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, GoodProductBean.DataBean.ItemDataBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load(item.getItempic() + "_310x310.jpg").placeholder(R.drawable.placeholder_home).into(iv_cover);

        // Shoptype "B" shows the Tmall icon and any other value the Taobao icon. getShoptype must
        // be non-null, or equals throws.
        if (item.getShoptype().equals("B")) {
            Glide.with(mContext).load(R.drawable.tmall_icon).into((ImageView) helper.getView(R.id.iv_type));
        } else {
            Glide.with(mContext).load(R.drawable.icon_taobao).into((ImageView) helper.getView(R.id.iv_type));
        }

        helper.setText(R.id.tv_title, item.getItemshorttitle())
                .setText(R.id.tv_end_price, String.valueOf(item.getItemendprice()))
                .setText(R.id.tv_discount, "券" + item.getCouponmoney() + "元")
                .setText(R.id.tv_sale, "已售" + item.getItemsale() + "件");

        TextView tv_price = helper.getView(R.id.tv_price);
        // Both flags are set together because setPaintFlags replaces all existing flags.
        tv_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price.setText("¥" + item.getItemprice());

    }

}
