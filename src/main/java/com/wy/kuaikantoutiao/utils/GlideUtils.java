package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wy.kuaikantoutiao.R;

/**
 * Glide加载图片
 */
public class GlideUtils {

    /**
     * Loads a URL into the view with placeholder_home shown while loading; the request follows the
     * given context's lifecycle.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.placeholder_home).into(imageView);
    }
}
