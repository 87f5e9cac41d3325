/*
 * Fills item_quick_grab rows with a 310x310 cover, the short title, the sold count, the final
 * price and a struck-through original price. Each of these views is set on every convert call, so
 * a recycled holder does not keep that data from the item it showed before.
 */
package com.wy.kuaikantoutiao.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.QuickGrabBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;

import java.util.List;

public class QuickGrabAdapter extends BaseQuickAdapter<QuickGrabBean.DataBean, BaseViewHolder> {
    public QuickGrabAdapter(@Nullable List<QuickGrabBean.DataBean> data) {
        super(R.layout.item_quick_grab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickGrabBean.DataBean bean) {
        String img_url = bean.getItempic() + "_310x310.jpg";
        ImageView imageView = holder.getView(R.id.iv_qg_pic);
        GlideUtils.load(mContext, img_url, imageView);
        holder.setText(R.id.tv_qg_title, bean.getItemshorttitle())
                .setText(R.id.tv_sell_num, "已售" + bean.getItemsale() + "件")
                .setText(R.id.tv_new_price, "¥"+bean.getItemendprice());
        TextView textView = holder.getView(R.id.tv_old_price);
        // The flags replace the view's existing paint flags, so anti-aliasing is kept by adding it
        // next to strike-through.
        textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.setText("¥" + bean.getItemprice());


    }
}
