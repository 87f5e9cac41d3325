/*
 * Renders hot search keywords, held as plain strings, in item_hot_search rows, and colors each one
 * by its position in the list.
 */
package com.wy.kuaikantoutiao.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.kuaikantoutiao.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotAdapter(@Nullable List<String> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_hot);
        // The first three hot searches are highlighted
        if (helper.getAdapterPosition() < 3) {
            textView.setTextColor(mContext.getResources().getColor(R.color.header));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.tab_color));
        }
        helper.setText(R.id.tv_hot, item);
    }
}
