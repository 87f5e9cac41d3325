/*
 * Shows ExpertBean new-goods entries in item_talent_new_goods rows: the item name, the talent's
 * name, a banner loaded through GlideUtils, and a head image loaded with Glide.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.ExpertBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TalentNewGoodsAdapter extends BaseQuickAdapter<ExpertBean.DataBean.NewdataBean, BaseViewHolder> {
    public TalentNewGoodsAdapter(@Nullable List<ExpertBean.DataBean.NewdataBean> data) {
        super(R.layout.item_talent_new_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertBean.DataBean.NewdataBean item) {
        holder.setText(R.id.tv_shorttitle, item.getName())
                .setText(R.id.tv_talent_name, item.getTalent_name());
        ImageView iv_image = holder.getView(R.id.iv_image);
        GlideUtils.load(mContext, item.getArticle_banner(), iv_image);
        // The head image goes into a CircleImageView, which draws it cropped to a circle. It is
        // loaded with Glide directly, while the banner above goes through GlideUtils.load.
        CircleImageView iv_h_image = holder.getView(R.id.iv_h_image);
        Glide.with(mContext).load(item.getHead_img()).into(iv_h_image);
    }
}
