// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener): an
// OnItemTouchListener that turns a tap on a row, or on a child registered with
// BaseViewHolder.addOnClickListener, into an item / item-child click with a header-adjusted position.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Only taps are handled; the library's listener also reports long presses through onItemLongClick
 * and onItemChildLongClick, which do not exist here.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mRecyclerView = rv;
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    // No pressed state is set on the row or child during the touch, unlike the
                    // library, which shows one.
                    onTap(mRecyclerView, ev.getX(), ev.getY());
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(RecyclerView rv, float x, float y) {
        View row = rv.findChildViewUnder(x, y);
        if (row == null) return;
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        if (holder instanceof BaseViewHolder) {
            int[] rvAt = new int[2];
            int[] at = new int[2];
            rv.getLocationOnScreen(rvAt);
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child == null || !child.isShown()) continue;
                child.getLocationOnScreen(at);
                float cx = x + rvAt[0] - at[0], cy = y + rvAt[1] - at[1];
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    deliver(rv, row, child, true);
                    return;
                }
            }
        }
        deliver(rv, row, row, false);
    }

    private void deliver(RecyclerView rv, View row, View view, boolean child) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int adapterPosition = rv.getChildViewHolder(row).getAdapterPosition();
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        if (adapterPosition == RecyclerView.NO_POSITION || position < 0) return; // header rows
        if (child) {
            onItemChildClick(adapter, view, position);
        } else {
            onItemClick(adapter, view, position);
        }
    }

    /**
     * A programmatic click (performClick) on a row or a registered child: hands it to every
     * listener of this kind that is registered on the row's RecyclerView.
     */
    public static void dispatchClick(View row, View view, boolean child) {
        // The library has no such method: here the RecyclerView's private list of item touch
        // listeners is read by reflection, so a performClick on a row or child also reaches these
        // listeners.
        if (!(row.getParent() instanceof RecyclerView)) return;
        RecyclerView rv = (RecyclerView) row.getParent();
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object listener : new ArrayList<>((List<?>) field.get(rv))) {
                if (listener instanceof SimpleClickListener) {
                    ((SimpleClickListener) listener).deliver(rv, row, view, child);
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.e("SimpleClickListener", "no item touch listeners", e);
        }
    }
}
