/*
 * Binds each curated product post into item_choiceness. It sets the title, final price, coupon
 * text, copy text and formatted advise time, and a struck-through original price. A picture grid
 * gets the thumbnail and original URLs. The picture list and the buy button are registered as
 * child clicks, so the adapter's owner handles those taps.
 */
package com.wy.kuaikantoutiao.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.ChoicenessBean;
import com.wy.kuaikantoutiao.utils.MessagePicturesLayout;
import com.wy.kuaikantoutiao.utils.TimeUtls;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ChoicenessAdapter extends BaseQuickAdapter<ChoicenessBean.DataBean,BaseViewHolder> {

    public ChoicenessAdapter(@Nullable List<ChoicenessBean.DataBean> data) {
        super(R.layout.item_choiceness, data);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final ChoicenessBean.DataBean item) {

        // The escaped "&lt;br&gt;" sequence becomes a line break. advise_time must be a numeric
        // string, or parseLong throws.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_end_price, item.getItemendprice())
                .setText(R.id.tv_couponmoney, "券"+item.getCouponmoney()+"元")
                .setText(R.id.tv_content, item.getCopy_content().replaceAll("&lt;br&gt;","\n"))
                .setText(R.id.tv_time, TimeUtls.sjc_sj_mdhm(Long.parseLong(item.getAdvise_time())))
                .addOnClickListener(R.id.pic_list)
                .addOnClickListener(R.id.tv_buy);

        TextView tv_price = helper.getView(R.id.tv_price);
        // setPaintFlags replaces every flag at once, so strike-through and anti-alias are set
        // together.
        tv_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price.setText("¥" + item.getItemprice());

        MessagePicturesLayout pic_list = helper.getView(R.id.pic_list);

        // The two lists are parallel: index i holds the thumbnail and original of the same
        // picture, and "p.jpg" gives thumbnail "p.jpg_310x310.jpg". An empty picture list yields
        // two empty lists.
        List<Uri> originals = new ArrayList<>();
        List<Uri> thumbnails = new ArrayList<>();
        for (int i=0 ;i<item.getItempic().size();i++){
            thumbnails.add(Uri.parse(item.getItempic().get(i) + "_310x310.jpg"));
            originals.add(Uri.parse(item.getItempic().get(i)));
        }
        pic_list.set(thumbnails,originals);

    }
}
