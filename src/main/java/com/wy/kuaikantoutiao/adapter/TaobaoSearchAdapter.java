/*
 * Renders product search results into item_product rows. Each row shows the title, coupon text,
 * location, a struck-through final price, a shop icon chosen by user type, a cover image, and the
 * price left after the coupon. Each bound cover view is appended to picList, which callers can
 * read or replace.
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
import com.wy.kuaikantoutiao.entity.TaobaoSearchBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaobaoSearchAdapter extends BaseQuickAdapter<TaobaoSearchBean.DataBean, BaseViewHolder> {

    private List<ImageView> picList = new ArrayList<>();

    public TaobaoSearchAdapter(@Nullable List<TaobaoSearchBean.DataBean> data) {
        super(R.layout.item_product, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final TaobaoSearchBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCoupon_info())
                .setText(R.id.tv_type, item.getProvcity());
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldPrice.setText("¥" + item.getZk_final_price());
        ImageView ivType = helper.getView(R.id.iv_type);
        // User type "0" gets the Taobao icon and any other value gets the Tmall icon. Because
        // equals is called on getUser_type(), that value must be non-null.
        if (item.getUser_type().equals("0")) {
            Glide.with(mContext).load(R.drawable.icon_taobao).into(ivType);
        } else {
            Glide.with(mContext).load(R.drawable.tmall_icon).into(ivType);
        }
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The suffix is added to the raw picture URL, so ".../a.jpg" is requested as
        // ".../a.jpg_310x310.jpg".
        GlideUtils.load(mContext, item.getPict_url() + "_310x310.jpg", ivCover);
        picList.add(ivCover);

        // The coupon amount is the last number of the coupon text. E.g. "满20元减5元" gives "5", and a
        // final price of 30 then shows 25.
        String discount = StringUtils.getCouponPrice(item.getCoupon_info());  //券金额
        // Both strings must parse as decimals. If either does not, parseDouble throws
        // NumberFormatException and this row is not finished.
        double price = Double.parseDouble(item.getZk_final_price()) - Double.parseDouble(discount);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText(StringUtils.doubleToString(price));
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        tvDiscount.setText("券" + discount + "元");
    }

    public List<ImageView> getPicList() {
        return picList;
    }

    /**
     * Replacing the list drops every view recorded so far, and later binds append to the new list.
     */
    public void setPicList(List<ImageView> picList) {
        this.picList = picList;
    }
}
