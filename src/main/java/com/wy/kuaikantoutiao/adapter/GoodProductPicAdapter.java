/*
 * Binds each item of a good-product post into one cell of the nested grid. Glide loads the
 * picture, and the final price is shown or hidden depending on the picture URL. A tap opens
 * product details only when the item has a real product id and the user needs no login first.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.List;

/**
 * 主页好货图片的适配器
 */

public class GoodProductPicAdapter extends BaseQuickAdapter<GoodProductBean.DataBean.ItemDataBean, BaseViewHolder> {

    public GoodProductPicAdapter(@Nullable List<GoodProductBean.DataBean.ItemDataBean> data) {
        super(R.layout.item_good_product_pic, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodProductBean.DataBean.ItemDataBean item) {

        TextView tv_price=helper.getView(R.id.tv_price);
        ImageView iv_goods=helper.getView(R.id.iv_goods);
        // A URL containing "jpg" or "png" is loaded with the "_310x310.jpg" suffix and shows "¥"
        // plus the final price. Any other URL loads unchanged with the price gone. Both branches
        // set visibility, because a recycled cell keeps its previous state.
        if(item.getItempic().contains("jpg")||item.getItempic().contains("png")){
            Glide.with(mContext).load(item.getItempic() + "_310x310.jpg").placeholder(R.drawable.placeholder_home).into(iv_goods);
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText( "¥" + item.getItemendprice());
        }else{
            Glide.with(mContext).load(item.getItempic()).placeholder(R.drawable.placeholder_home).into(iv_goods);
            tv_price.setVisibility(View.GONE);
        }

        //点击图片进入商品详情
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When product_id is "0" the tap does nothing. When needToLogin returns true the
                // tap stops before the detail page opens.
                if(!item.getProduct_id().equals("0")){
                    if(TransferUtils.needToLogin(mContext)) return;
                    GoodsDetailBean goodsDetailBean = new GoodsDetailBean(item);
                    TransferUtils.toProductDetailActivity(mContext,goodsDetailBean);
                }
            }
        });


    }

}
