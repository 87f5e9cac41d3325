/*
 * A NestedScrollView that passes its new vertical scroll offset to a single optional listener
 * every time the scroll position changes.
 */
package com.wy.kuaikantoutiao.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class FengScrollView extends NestedScrollView {
   /**
    * Only one listener is held; setting another replaces it, and null stops the reports.
    */
   private OnScrollListener listener;

    public FengScrollView(@NonNull Context context) {
        super(context);
    }

    public FengScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FengScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null){
            // t is the new top offset in pixels, passed after the superclass has handled the
            // change.
            listener.onScroll(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.listener=listener;
    }
}
