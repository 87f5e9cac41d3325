/*
 * Describes a three-level category tree: each top entry has a name and rows, each row has a name
 * and leaf entries, and each leaf has an int cid, a name and an image URL.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/category: main categories, their rows and the leaf categories. */
public class GoodsCategoryBean {
    private int code;
    private String msg;
    /**
     * Walking the tree needs a null check at every level, because data, content and info each stay
     * null when their key is missing.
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
        private String main_name;
        private List<ContentBean> content;

        public String getMain_name() {
            return main_name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String next_name;
            private List<InfoBean> info;

            public String getNext_name() {
                return next_name;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {
                /**
                 * An int, so a missing cid reads as 0, and code passing it on cannot tell that
                 * apart from a real id of 0.
                 */
                private int cid;
                private String son_name;
                private String imgurl;

                public int getCid() {
                    return cid;
                }

                public String getSon_name() {
                    return son_name;
                }

                public String getImgurl() {
                    return imgurl;
                }
            }
        }
    }
}
