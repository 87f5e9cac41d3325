/*
 * Binds GoodsBean records to item_product rows. convert fills in the short title, the final price,
 * the coupon amount and the coupon note. It then chooses one type label from three flags, picks a
 * badge from the shop type, strikes through the original price and loads the 310x310 cover.
 */
package com.wy.kuaikantoutiao.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseViewHolder> {

    public ProductAdapter(@Nullable List<GoodsBean.DataBean> data) {
        super(R.layout.item_product, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getItemshorttitle())
                .setText(R.id.tv_price, item.getItemendprice())
                .setText(R.id.tv_discount, "券" + item.getCouponmoney() + "元")
                .setText(R.id.tv_time, item.getCouponexplain());
        // The label is cleared before the checks because holders are reused, so a row with no
        // flags would otherwise show an earlier item's label.
        TextView tvType = helper.getView(R.id.tv_type);
        // The checks run in order and each overwrites the last, so 爆款 beats 优选, which beats 大牌.
        // When no flag is set, the label stays empty.
        tvType.setText("");
        if (item.getIs_brand() != 0) {
            tvType.setText("大牌");
        }
        if (item.getIsquality() != 0) {
            tvType.setText("优选");
        }
        if (item.getIs_explosion() != 0) {
            tvType.setText("爆款");
        }

        ImageView iv_type = helper.getView(R.id.iv_type);
        // Shop type "B" shows the Tmall badge, and any other value, including an empty one, shows
        // the Taobao badge.
        if (item.getShoptype().equals("B")) {
            Glide.with(mContext).load(R.drawable.tmall_icon).into(iv_type);
        } else {
            Glide.with(mContext).load(R.drawable.icon_taobao).into(iv_type);
        }
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // setPaintFlags replaces every flag on the view, so anti-aliasing is listed next to
        // strike-through to keep the text smooth.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldPrice.setText("¥"+item.getItemprice());
        // The suffix asks for the 310x310 variant of the item picture.
        GlideUtils.load(mContext, item.getItempic() + "_310x310.jpg", helper.getView(R.id.iv_cover));
    }
}
