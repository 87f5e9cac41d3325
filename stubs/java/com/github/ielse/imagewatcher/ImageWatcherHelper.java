// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): puts an ImageWatcher over the
// activity's content the first time pictures are shown.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity mHolder;
    private final ImageWatcher.Loader mLoader;
    private int mStatusBarHeight;
    private int mErrorImageRes;
    private ImageWatcher mImageWatcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        mHolder = activity;
        mLoader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
        return this;
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        if (mImageWatcher == null) {
            mImageWatcher = new ImageWatcher(mHolder);
            mImageWatcher.setLoader(mLoader);
            mImageWatcher.setErrorImageRes(mErrorImageRes);
            mImageWatcher.setTranslucentStatus(mStatusBarHeight);
            ((ViewGroup) mHolder.getWindow().getDecorView()).addView(mImageWatcher,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mImageWatcher.show(clicked, imageGroup, urlList);
    }

    /** Closes the viewer if it is open; true if it did. */
    public boolean handleBackPressed() {
        return mImageWatcher != null && mImageWatcher.handleBackPressed();
    }
}
