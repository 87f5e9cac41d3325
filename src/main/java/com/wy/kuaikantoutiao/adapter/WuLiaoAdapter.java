/*
 * Binds product entries into the same item_product layout as the search adapter. The time slot
 * shows the remaining volume, and the after-coupon price comes from StringUtils.priceToString
 * given the final price and coupon amount. Picture URLs that lack a scheme are completed before
 * the cover loads.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.WuLiaoBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

import java.util.List;

public class WuLiaoAdapter extends BaseQuickAdapter<WuLiaoBean.DataBean, BaseViewHolder> {
    public WuLiaoAdapter(@Nullable List<WuLiaoBean.DataBean> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiaoBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, "剩余" + item.getVolume() + "件")
                .setText(R.id.tv_old_price, "¥" + item.getZk_final_price())
                .setText(R.id.tv_discount, "券" + item.getCoupon_amount() + "元")
                .setText(R.id.tv_price, StringUtils.priceToString(item.getZk_final_price(), item.getCoupon_amount()));
        ImageView ivType = helper.getView(R.id.iv_type);
        // "0" selects the Taobao icon and any other user type selects Tmall. getUser_type() must
        // be non-null.
        if (item.getUser_type().equals("0")) {
            Glide.with(mContext).load(R.drawable.icon_taobao).into(ivType);
        } else {
            Glide.with(mContext).load(R.drawable.tmall_icon).into(ivType);
        }
        //防止有的url加载不出图片
        if (item.getPict_url().contains("http://") ||
                item.getPict_url().contains("https://")) {
            GlideUtils.load(mContext, item.getPict_url() + "_310x310.jpg",
                    helper.getView(R.id.iv_cover));
        } else {
            GlideUtils.load(mContext, item.getPict_url().replace("//", "https://") + "_310x310.jpg",
                    helper.getView(R.id.iv_cover));
        }
    }
}
