/*
 * Carries a single share object holding an image string and a text string.
 */
package com.wy.kuaikantoutiao.entity;

/** goods/share_ad: data.image is the share poster URL, data.text the share copy. */
public class ShareAdBean {
    private int code;
    private String msg;
    /**
     * Null when the response has no data object. Check it before reading image or text, either of
     * which may also be null.
     */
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
        private String text;

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }
    }
}
