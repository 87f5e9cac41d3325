/*
 * Parses a curated item-list response in which each entry carries text, timing, prices and a
 * coupon amount as strings, plus a list of picture strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** haodanku selected_item (code 1 = ok). */
public class ChoicenessBean {
    private int code;
    private String msg;
    /**
     * Stays null if the response lacks data, because nothing here defaults it to an empty list.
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
        private String itemid;
        private String title;
        private String itemtitle;
        private String copy_content;
        private String advise_time;
        /**
         * Prices and the coupon amount are text, so any numeric use, such as comparing itemprice
         * with itemendprice, needs a null check and parsing first.
         */
        private String itemprice;
        private String itemendprice;
        private String couponmoney;
        private String sola_image;
        private String dummy_click_statistics;
        /**
         * Unlike the other fields this is a list, so one entry can carry several pictures. It may
         * be null or empty, so guard before reading index 0.
         */
        private List<String> itempic;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getCopy_content() {
            return copy_content;
        }

        public String getAdvise_time() {
            return advise_time;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getSola_image() {
            return sola_image;
        }

        public String getDummy_click_statistics() {
            return dummy_click_statistics;
        }

        /**
         * Returns the stored list itself, so a change made by one caller is seen by every other
         * reader of this bean.
         */
        public List<String> getItempic() {
            return itempic;
        }
    }
}
