// Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout of tags from a TagAdapter; one
// tag at a time is checked, and a tap toggles the tapped tag before the click listener is told.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only one tag can be checked at a time here. The library's TagFlowLayout has no limit by default
 * (max_select -1), so several tags can be checked there. This stub also has no OnSelectListener
 * and no max_select setting.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tagView.getLayoutParams() != null) {
                lp = new MarginLayoutParams(tagView.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            container.setLayoutParams(lp);
            container.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(container);
            container.setChecked(mTagAdapter.getPreCheckedList().contains(i));
            final int position = i;
            container.setOnClickListener(v -> {
                doSelect(container);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(TagView tagView) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(false);
        }
        tagView.setChecked(true);
    }
}
