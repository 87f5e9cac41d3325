/*
 * Holds a list of orders, each with an order number, item info, a status and a user-effect string.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** user/user_order. */
public class OrderBean {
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
        private String orderno;
        private String iteminfo;
        /**
         * The status is a string, so compare it with equals rather than ==, and expect null if the
         * field is missing.
         */
        private String orderstatus;
        private String user_effect;

        public String getOrderno() {
            return orderno;
        }

        public String getIteminfo() {
            return iteminfo;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public String getUser_effect() {
            return user_effect;
        }
    }
}
