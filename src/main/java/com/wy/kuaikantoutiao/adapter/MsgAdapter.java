/*
 * Shows push messages in item_push_msg rows. convert fills in the title, the description and a
 * creation time formatted by TimeUtls.sjc_sj, then shows or hides the message image.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.PushMsgBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.TimeUtls;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<PushMsgBean.DataBean, BaseViewHolder> {

    public MsgAdapter(@Nullable List<PushMsgBean.DataBean> data) {
        super(R.layout.item_push_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMsgBean.DataBean item) {
        helper.setText(R.id.tv_c_title, item.getTitle())
                .setText(R.id.tv_c_des, item.getDes())
                .setText(R.id.tv_c_time, TimeUtls.sjc_sj(item.getCreate_time()));
        ImageView ivMsg = helper.getView(R.id.iv_msg);
        // An empty image URL collapses the image with GONE. Visibility is set in both branches
        // because a recycled holder keeps whatever state the previous row left on it.
        if (item.getImage_url().equals("")) {
            ivMsg.setVisibility(View.GONE);
        } else {
            ivMsg.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext,item.getImage_url(),ivMsg);
        }
    }
}
