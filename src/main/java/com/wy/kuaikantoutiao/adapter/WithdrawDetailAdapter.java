/*
 * Shows withdrawal records one per item_withdraw_detail row: status, labelled amount and creation
 * time, each exactly as the bean supplies it.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.WithdrawBean;

import java.util.List;

public class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawBean.DataBean, BaseViewHolder> {

    public WithdrawDetailAdapter(@Nullable List<WithdrawBean.DataBean> data) {
        super(R.layout.item_withdraw_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBean.DataBean item) {
        // The amount is joined to its label by string concatenation, so an amount of 12.5 reads
        // "金额：12.5" with no rounding or currency formatting.
        helper.setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_amount, "金额：" + item.getAmount())
                .setText(R.id.tv_createtime, item.getCreatetime());
    }
}
