/*
 * Models a search-result list in which each entry holds num_iid, title, picture URL, user type,
 * location, final price and coupon info as strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** taobao/search (code 15 = no result). */
public class TaobaoSearchBean {
    private int code;
    private String msg;
    /**
     * The class comment says code 15 means no result, so data can be null or empty in a normal
     * reply; check code first.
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
        private String num_iid;
        private String title;
        private String pict_url;
        private String user_type;
        private String provcity;
        private String zk_final_price;
        /**
         * Kept as a string named info, unlike TaoTeHuiBean's coupon_amount, and no format is
         * enforced here.
         */
        private String coupon_info;

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_info() {
            return coupon_info;
        }
    }
}
