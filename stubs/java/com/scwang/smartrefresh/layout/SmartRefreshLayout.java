// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): a ViewGroup around one
// content view; pulling down while the content is at its top refreshes, pulling up while it is at
// its end loads more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int[] mPrimaryColors;
    private RefreshState mState = RefreshState.None;
    private OnRefreshLoadMoreListener mListener;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;
    private boolean mPureScrollMode;
    /** How far the content is moved: above 0 pulled down, below 0 pulled up. */
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    private void setupParts() {
        // Always takes child 0 as the content, unlike the library, which recognises a header or
        // footer declared as a child in XML and uses it as such. Here such a child becomes the
        // content, or, if it is not first, an extra child that is measured but never laid out.
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
        setEnablePureScrollMode(mPureScrollMode);
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(mPrimaryColors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(mPrimaryColors);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    /** The content can still be pulled both ways and springs back; it never refreshes or loads. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enable) {
        mPureScrollMode = enable;
        if (mRefreshHeader != null) mRefreshHeader.getView().setVisibility(enable ? INVISIBLE : VISIBLE);
        if (mRefreshFooter != null) mRefreshFooter.getView().setVisibility(enable ? INVISIBLE : VISIBLE);
        return this;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // This stub springs back to None at once, unlike the library, which first shows the
            // header's finished state and waits the delay the header's onFinish returns before
            // closing.
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        boolean unspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                child.measure(MeasureSpec.makeMeasureSpec(width - padH, MeasureSpec.EXACTLY), unspecified
                        ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height - padV, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (unspecified && mContent != null) height = mContent.getMeasuredHeight() + padV;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mContent.getMeasuredWidth(),
                    getPaddingTop() + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mState == RefreshState.Refreshing && mDisableContentWhenRefresh
                || mState == RefreshState.Loading && mDisableContentWhenLoading) {
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackDrag(e);
        return true;
    }

    /** Follows a drag; starts one when the content can't scroll further in the pulled direction. */
    private boolean trackDrag(MotionEvent e) {
        if (mContent == null || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop
                        && !mContent.canScrollVertically(dy > 0 ? -1 : 1)) {
                    mDragging = true;
                    mPullingDown = dy > 0;
                    mDownY = e.getY();
                    if (mAnimator != null) mAnimator.cancel();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (mDragging) {
                    // This stub moves the content by half the finger's travel, with no upper
                    // bound. The library damps the pull so it slows as it grows and levels off at
                    // a multiple of the header height.
                    moveSpinner(mPullingDown ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                break;
        }
        return mDragging;
    }

    private void moveSpinner(int spinner) {
        applySpinner(spinner);
        if (mPureScrollMode) return;
        if (spinner > 0) {
            setState(spinner >= mRefreshHeader.getView().getHeight()
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            setState(-spinner >= mRefreshFooter.getView().getHeight()
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(mRefreshHeader.getView().getHeight());
            if (mListener != null) mListener.onRefresh(this);
        } else if (mState == RefreshState.ReleaseToLoad) {
            // In this stub loading starts only from a released pull past the footer, unlike the
            // library, which by default also starts it by itself once the content is scrolled to
            // its end.
            setState(RefreshState.Loading);
            animateSpinner(-mRefreshFooter.getView().getHeight());
            if (mListener != null) mListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        mRefreshHeader.onStateChanged(this, old, state);
        mRefreshFooter.onStateChanged(this, old, state);
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> applySpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void applySpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }
}
