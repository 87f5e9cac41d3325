/*
 * Lists orders in item_order rows, showing the item info, the prefixed Taobao order number, the
 * saved amount after "省¥" and the status text. It also offers a static helper that formats a
 * double.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.OrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderBean.DataBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getIteminfo())
                .setText(R.id.tv_order, "淘宝订单号：" + item.getOrderno())
                .setText(R.id.tv_money, "省¥" + item.getUser_effect())
                .setText(R.id.tv_status, item.getOrderstatus());
    }

    /**
     * For example, 3.5 gives "3.50" and 12 gives "12.00". The default locale's symbols decide the
     * decimal separator.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

}
