// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute path of a local copy of the picked image. */
    public String path;
}
