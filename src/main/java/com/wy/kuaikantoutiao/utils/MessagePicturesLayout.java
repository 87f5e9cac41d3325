/*
 * Lays out up to nine thumbnails in a three-column grid. It creates nine ImageViews once and
 * reuses them by showing or hiding them. set shows the first count views, loads them with Glide
 * and records them by position. A tap reports itself to the parent, then passes the tapped view,
 * the visible views and the list of originals to the Callback.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wy.kuaikantoutiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格缩略图，点击某张时把它、所有缩略图和原图地址交给Callback（查看大图）
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Maps grid position to view for the visible thumbnails only; the Callback receives this same
     * object.
     */
    private final SparseArray<ImageView> mVisibleViews = new SparseArray<>();
    /**
     * Stored by reference, not copied. Entries are expected to line up by index with the
     * thumbnails passed to set.
     */
    private List<Uri> mOriginals = new ArrayList<>();
    private int mCount;
    private int mSpace;
    private Callback mCallback;

    public interface Callback {
        void onThumbPictureClick(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls);
    }

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp gap in pixels; at density 2 this gives 8 px.
        mSpace = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
            mImageViews.add(imageView);
            addView(imageView);
        }
    }

    public void set(List<Uri> thumbnails, List<Uri> originals) {
        mOriginals = originals;
        // Thumbnails beyond the ninth are ignored. originals is not trimmed, so it may hold more
        // entries than are shown.
        mCount = Math.min(thumbnails.size(), MAX_COUNT);
        // Cleared so positions from a previous, longer set call do not linger.
        mVisibleViews.clear();
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView imageView = mImageViews.get(i);
            if (i < mCount) {
                imageView.setVisibility(VISIBLE);
                mVisibleViews.put(i, imageView);
                Glide.with(getContext()).load(thumbnails.get(i)).placeholder(R.drawable.placeholder_home).into(imageView);
            } else {
                imageView.setVisibility(GONE);
            }
        }
        // The height depends on the row count, so the grid must be measured again.
        requestLayout();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(final View v) {
        // The list sets the callback when it sees a click on this layout, so report one first
        // and call the callback after that has happened.
        performClick();
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onThumbPictureClick((ImageView) v, mVisibleViews, mOriginals);
                }
            }
        });
    }

    /**
     * Splits the space between paddings and the two gaps into three equal columns. Example: 720 px
     * wide with no padding and an 8 px gap gives (720 - 16) / 3 = 234 px.
     */
    private int getCellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - mSpace * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = getCellSize(width);
        // Rounds up: 4 pictures give 2 rows, 3 give 1, and 0 give 0.
        int rows = (mCount + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        // Only visible views are measured; the hidden ones are GONE and skipped in layout too.
        for (int i = 0; i < mCount; i++) {
            mImageViews.get(i).measure(cellSpec, cellSpec);
        }
        // Example: 2 rows of 234 px with one 8 px gap give 476 px, plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpace;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < mCount; i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpace);
            // Example: index 4 sits in column 1, row 1, so with a 234 px cell and an 8 px gap both
            // left and top are 242 px plus padding.
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpace);
            mImageViews.get(i).layout(left, top, left + cell, top + cell);
        }
    }
}
