/*
 * Gives the image picker a Glide loader for local files. Each path is turned into a file Uri
 * before loading.
 */
package com.wy.kuaikantoutiao.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.wy.kuaikantoutiao.R;

import java.io.File;

/**
 * 选择头像时的图片加载（本地文件）
 */
public class HeadImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path must be a filesystem path, not a URL. The same drawable covers loading and failure,
        // and the width and height arguments are ignored.
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.placeholder_home)
                .error(R.drawable.placeholder_home)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // The preview sets no placeholder or error image, so the view stays blank until the load
        // finishes.
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
