/*
 * Binds a list of image URL strings to item_taobao_image rows and loads each one through Glide
 * with a placeholder. Every ImageView it binds is also kept in a list that callers read through
 * getImageViewList.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaobaoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<ImageView> mImageViewList = new ArrayList<>();

    public TaobaoImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_taobao_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_taobao);
        // The list gains an entry on every bind and is never checked, so a recycled view bound
        // twice is stored twice. Its size follows the number of binds, not the size of the data.
        mImageViewList.add(imageView);
        Glide.with(mContext).load(StringUtils.httpUrl(item))
                .placeholder(R.drawable.placeholder_home).into(imageView);
    }

    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }
}
