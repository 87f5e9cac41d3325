/*
 * Read-only reply holder whose nested data carries a single image string. Callers reach it through
 * getData(), which is null if the reply had no data.
 */
package com.wy.kuaikantoutiao.entity;

/** user/image_upload: data.image is the new avatar URL. */
public class UserHeadBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
