// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): row holder with
// chained setters and child views registered for OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Set<Integer> mChildClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    /** Taps on this child go to OnItemChildClickListener instead of OnItemClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        mChildClickViewIds.add(viewId);
        View view = getView(viewId);
        if (view != null) {
            // For a programmatic performClick; real taps are detected by the listener.
            view.setOnClickListener(v -> SimpleClickListener.dispatchClick(itemView, v, true));
            view.setClickable(false);
        }
        return this;
    }

    public Set<Integer> getChildClickViewIds() {
        return mChildClickViewIds;
    }
}
