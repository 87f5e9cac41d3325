/*
 * Shows each income record as one item_income_detail row: the amount after the "金额：" prefix and
 * the creation time as given.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.InoutBean;

import java.util.List;

/**
 * 收益详情列表
 */

public class IncomeDetailAdapter extends BaseQuickAdapter<InoutBean.DataBean, BaseViewHolder> {

    public IncomeDetailAdapter(@Nullable List<InoutBean.DataBean> data) {
        super(R.layout.item_income_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InoutBean.DataBean item) {

        // An amount of 12.5 shows as "金额：12.5".
        helper.setText(R.id.tv_amount, "金额：" + item.getAmount())
                .setText(R.id.tv_create_time,item.getCreate_time());



    }
}
