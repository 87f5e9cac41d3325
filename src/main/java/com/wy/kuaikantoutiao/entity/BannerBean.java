/*
 * Models the banner response as a list of entries, each with a name, an image and an action
 * string.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/subject: the home banner topics. */
public class BannerBean {
    private int code;
    private String msg;
    /**
     * Nothing here initialises the list, so it is null, not empty, when the key is absent; check
     * it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String cms_image;
        /**
         * No format is enforced here, and any string the response carries is returned as is.
         */
        private String action;

        public String getName() {
            return name;
        }

        public String getCms_image() {
            return cms_image;
        }

        public String getAction() {
            return action;
        }
    }
}
