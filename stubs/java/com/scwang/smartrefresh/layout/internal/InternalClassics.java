// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.internal): shared body of the
// classic header and footer, a spinner and a line of text that follows the layout's state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    /** Text while pulling, once far enough to release, and while working. */
    private final String[] mTexts;

    protected InternalClassics(Context context, AttributeSet attrs, String... texts) {
        super(context, attrs);
        mTexts = texts;
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(mProgressView, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setText(texts[0]);
        addView(mTitleText);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitleText.setTextColor(colors[1]);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        boolean working = newState == RefreshState.Refreshing || newState == RefreshState.Loading;
        boolean release = newState == RefreshState.ReleaseToRefresh || newState == RefreshState.ReleaseToLoad;
        mProgressView.setVisibility(working ? VISIBLE : GONE);
        // Only three texts exist here; the library's classic header and footer also show finish
        // and failure texts, and an arrow while pulling.
        mTitleText.setText(mTexts[working ? 2 : release ? 1 : 0]);
    }

    public T setPrimaryColorId(@ColorRes int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return (T) this;
    }

    public T setAccentColorId(@ColorRes int colorId) {
        mTitleText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return (T) this;
    }

    /** Size of the spinner, in dp. */
    public T setDrawableSize(float size) {
        // Resizes only the spinner; the library also resizes its arrow.
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgressView.setLayoutParams(lp);
        return (T) this;
    }
}
