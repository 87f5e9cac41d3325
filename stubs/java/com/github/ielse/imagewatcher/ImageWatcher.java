// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): a full-screen pager over a group of
// pictures, each loaded through the app's Loader; a tap or back closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager mPager;
    private final TextView mIndexView;
    private Loader mLoader;
    private int mErrorImageRes;
    private List<Uri> mUrls;
    private SparseArray<ImageView> mThumbs;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(GONE);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        mIndexView.setTextSize(16);
        addView(mIndexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndexView.setText((position + 1) + " / " + mUrls.size());
            }
        });
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
    }

    /** Height of a translucent status bar, kept clear above the index text. */
    public void setTranslucentStatus(int statusBarHeight) {
        mIndexView.setPadding(0, statusBarHeight + statusBarHeight / 2, 0, 0);
    }

    /** Opens at the picture of the tapped thumbnail; group maps each url index to its thumbnail. */
    public void show(ImageView clicked, SparseArray<ImageView> group, List<Uri> urls) {
        mUrls = urls;
        mThumbs = group;
        int at = group.indexOfValue(clicked);
        int position = at < 0 ? 0 : group.keyAt(at);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = createPage(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(position, false);
        mIndexView.setText((position + 1) + " / " + urls.size());
        // The viewer appears and closes at once, and pictures cannot be pinch-zoomed or dragged;
        // the library animates the picture out from the tapped thumbnail and back, and supports
        // zoom gestures.
        setVisibility(VISIBLE);
        bringToFront();
    }

    private ImageView createPage(int position) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> handleBackPressed());
        ImageView thumb = mThumbs.get(position);
        if (thumb != null) imageView.setImageDrawable(thumb.getDrawable());
        mLoader.load(getContext(), mUrls.get(position), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (placeholder != null) imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    imageView.setImageDrawable(errorDrawable);
                } else if (mErrorImageRes != 0) {
                    imageView.setImageResource(mErrorImageRes);
                }
            }
        });
        return imageView;
    }

    /** Closes the viewer; false if it was not open. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        setVisibility(GONE);
        mPager.setAdapter(null);
        return true;
    }
}
