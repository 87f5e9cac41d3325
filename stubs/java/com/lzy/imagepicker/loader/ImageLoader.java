// Stand-in for ImagePicker (com.lzy.imagepicker.loader.ImageLoader): how the picker draws images; the app
// implements it (utils.HeadImageLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
