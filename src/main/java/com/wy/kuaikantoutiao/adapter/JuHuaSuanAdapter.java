/*
 * Binds JuHuaSuanBean records to item_ju_product rows through BaseQuickAdapter, which calls
 * convert once for each row it shows, passing that row's holder and bean. Each call fills in the
 * title, the count of people already grouped, the group size, the group price and the single-buy
 * price. It then picks a shop badge and loads a 310x310 cover image.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.JuHuaSuanBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import java.util.List;

public class JuHuaSuanAdapter extends BaseQuickAdapter<JuHuaSuanBean.DataBean, BaseViewHolder> {
    public JuHuaSuanAdapter(@Nullable List<JuHuaSuanBean.DataBean> data) {
        super(R.layout.item_ju_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JuHuaSuanBean.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_time, bean.getSell_num() + "人已拼团")
                .setText(R.id.tv_old_price, bean.getJdd_num()+"人团")
                .setText(R.id.tv_price, bean.getJdd_price())
                .setText(R.id.tv_type, "单买¥" + bean.getOrig_price());
        ImageView iv_type = holder.getView(R.id.iv_type);
        // A user type of exactly "0" shows the Taobao badge, and any other value shows the Tmall
        // badge.
        Glide.with(mContext).load(bean.getUser_type().equals("0") ? R.drawable.icon_taobao : R.drawable.tmall_icon).into(iv_type);
        // Protocol-relative image URLs ("//host/...") are turned into https URLs
        if (bean.getPict_url().contains("http://") || bean.getPict_url().contains("https://")) {
            GlideUtils.load(mContext, bean.getPict_url() + "_310x310.jpg", holder.getView(R.id.iv_cover));
        } else {
            GlideUtils.load(mContext, bean.getPict_url().replace("//", "https://") + "_310x310.jpg", holder.getView(R.id.iv_cover));
        }

    }
}
