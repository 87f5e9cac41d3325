// Stand-in for ImagePicker (com.lzy.imagepicker.ImagePicker): the shared picker settings and the result keys of
// ui.ImageGridActivity, which picks through the system picker.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker sInstance = new ImagePicker();
    private ImageLoader mImageLoader;
    /**
     * Of these settings, this stub's picker reads only crop and the output size. The loader,
     * camera, multi mode, style, focus size and save-rectangle, which drive the library's grid and
     * crop screen, go unused.
     */
    private boolean mShowCamera;
    private boolean mCrop;
    private boolean mSaveRectangle;
    private boolean mMultiMode;
    private CropImageView.Style mStyle;
    private int mFocusWidth;
    private int mFocusHeight;
    private int mOutPutX;
    private int mOutPutY;

    public static ImagePicker getInstance() {
        return sInstance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public boolean isCrop() {
        return mCrop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        mSaveRectangle = saveRectangle;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }

    public void setStyle(CropImageView.Style style) {
        mStyle = style;
    }

    public void setFocusWidth(int focusWidth) {
        mFocusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        mFocusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        mOutPutX = outPutX;
    }

    public int getOutPutX() {
        return mOutPutX;
    }

    public void setOutPutY(int outPutY) {
        mOutPutY = outPutY;
    }

    public int getOutPutY() {
        return mOutPutY;
    }
}
