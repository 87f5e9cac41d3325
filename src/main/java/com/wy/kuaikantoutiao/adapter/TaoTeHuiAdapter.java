/*
 * Binds TaoTeHuiBean records to the item_product layout that ProductAdapter also uses. Each
 * convert sets the title, the remaining volume, the original price, the coupon amount and a price
 * built by StringUtils.priceToString from the final price and the coupon. It then picks a shop
 * badge and loads a 310x310 cover.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.TaoTeHuiBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

import java.util.List;

public class TaoTeHuiAdapter extends BaseQuickAdapter<TaoTeHuiBean.DataBean, BaseViewHolder> {
    public TaoTeHuiAdapter(@Nullable List<TaoTeHuiBean.DataBean> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaoTeHuiBean.DataBean bean) {
        // Only the views named here are updated, and tv_type in the shared layout is left as it
        // is.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_time, "剩余" + bean.getVolume() + "件")
                .setText(R.id.tv_old_price, "¥" + bean.getZk_final_price())
                .setText(R.id.tv_discount, "券" + bean.getCoupon_amount() + "元")
                .setText(R.id.tv_price, StringUtils.priceToString(bean.getZk_final_price(), bean.getCoupon_amount()));
        ImageView iv_type = holder.getView(R.id.iv_type);
        // User type "0" selects the Taobao badge, and any other value selects the Tmall badge.
        Glide.with(mContext).load(bean.getUser_type().equals("0") ? R.drawable.icon_taobao : R.drawable.tmall_icon).into(iv_type);
        // Protocol-relative image URLs ("//host/...") are turned into https URLs
        if (bean.getPict_url().contains("http://") || bean.getPict_url().contains("https://")) {
            GlideUtils.load(mContext, bean.getPict_url() + "_310x310.jpg", holder.getView(R.id.iv_cover));
        } else {
            GlideUtils.load(mContext, bean.getPict_url().replace("//", "https://") + "_310x310.jpg", holder.getView(R.id.iv_cover));
        }

    }
}
