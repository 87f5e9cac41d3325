/*
 * Renders ExpertBean click-data entries in the same row layout that TalentArticleAdapter uses, but
 * sets the article text where that adapter sets a short title. convert loads the banner with
 * Glide, sets the name and article, then turns the talentcat code into a category label joined to
 * the item count.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.ExpertBean;

import java.util.List;

public class TalentBottomAdapter extends BaseQuickAdapter<ExpertBean.DataBean.ClickdataBean, BaseViewHolder> {
    public TalentBottomAdapter(@Nullable List<ExpertBean.DataBean.ClickdataBean> data) {
        super(R.layout.item_talent_bottom_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertBean.DataBean.ClickdataBean item) {
        ImageView iv_image = holder.getView(R.id.iv_app_image);
        Glide.with(mContext).load(item.getArticle_banner()).into(iv_image);
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_article, item.getArticle());
        TextView tvDescribe = holder.getView(R.id.tv_describe);
        // Stays empty when the code matches no case below.
        String str = "";
        // Uses the same code table as TalentArticleAdapter: "1" to "10" map to fixed labels and
        // other codes leave str empty. For example, "5" with 12 items reads "美颜/12单品".
        switch (item.getTalentcat()) {
            case "1":
                str = "好物";
                break;
            case "2":
                str = "时尚";
                break;

            case "3":
                str = "美食";
                break;

            case "4":
                str = "科技";
                break;

            case "5":
                str = "美颜";
                break;

            case "6":
                str = "居家";
                break;

            case "7":
                str = "美妆";
                break;

            case "8":
                str = "潮搭";
                break;

            case "9":
                str = "母婴";
                break;

            case "10":
                str = "运动";
                break;
        }

        // The slash and count always appear, so an unknown code gives, for example, "/12单品".
        tvDescribe.setText(str + "/" + item.getItemnum() + "单品");
    }
}
