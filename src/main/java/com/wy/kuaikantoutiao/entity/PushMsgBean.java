/*
 * Models a list of push messages, each with a title, a description, an image URL and a numeric
 * creation time.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** user/jpush_msg. */
public class PushMsgBean {
    private int code;
    private String msg;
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
        private String title;
        private String des;
        private String image_url;
        /**
         * The only long in the class, so a missing key reads as 0. This class does not fix its
         * unit, so confirm the unit before formatting it as a date.
         */
        private long create_time;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getImage_url() {
            return image_url;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
