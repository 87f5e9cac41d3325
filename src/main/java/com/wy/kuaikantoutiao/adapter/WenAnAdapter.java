/*
 * Binds copywriting product entries into item_wen_an rows: short title, copy text, end price,
 * coupon amount, struck-through original price, product image and a shop-type icon. Unlike the
 * search adapter, it shows the end price from the entry as it is instead of working it out from a
 * coupon.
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
import com.wy.kuaikantoutiao.entity.WenAnBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import java.util.List;

public class WenAnAdapter extends BaseQuickAdapter<WenAnBean.DataBean, BaseViewHolder> {
    public WenAnAdapter(@Nullable List<WenAnBean.DataBean> data) {
        super(R.layout.item_wen_an, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenAnBean.DataBean item) {
        // The escaped "&lt;br&gt;" markers are dropped, not turned into line breaks, so the copy
        // text shows as one run.
        helper.setText(R.id.tv_title, item.getItemshorttitle())
                .setText(R.id.tv_copy_text, item.getCopy_text().replaceAll("&lt;br&gt;", ""))
                .setText(R.id.tv_price, item.getItemendprice())
                .setText(R.id.tv_discount, "券减" + item.getCouponmoney() + "元");
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        // Setting these two flags replaces any paint flags the view already had. They cross out
        // the original price and keep the text anti-aliased.
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPrice.setText("¥" + item.getItemprice());
        ImageView product = helper.getView(R.id.iv_product);
        GlideUtils.load(mContext, item.getItempic() + "_310x310.jpg", product);

        // Only an exact "B" picks the Tmall icon. Every other value, lowercase "b" included, gets
        // the Taobao icon.
        if (item.getShoptype().equals("B")) {   //天猫
            Glide.with(mContext).load(R.drawable.tmall_icon).into((ImageView) helper.getView(R.id.iv_shop_type));
        } else {
            Glide.with(mContext).load(R.drawable.icon_taobao).into((ImageView) helper.getView(R.id.iv_shop_type));

        }

    }
}
