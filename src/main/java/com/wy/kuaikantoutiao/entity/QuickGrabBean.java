/*
 * Holds a list of items with picture, short title, sales, two prices, id and coupon amount, all as
 * strings. The element class is Serializable, so an item can be carried in an Intent or Bundle.
 */
package com.wy.kuaikantoutiao.entity;

import java.io.Serializable;
import java.util.List;

/** haodanku fastbuy (code 1 = ok, code 0 = none). */
public class QuickGrabBean {
    private int code;
    private String msg;
    /**
     * The class comment says code 0 means none, so data may be null or empty in a normal reply;
     * guard before indexing.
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

    public static class DataBean implements Serializable {
        private String itempic;
        private String itemshorttitle;
        /**
         * Sales and prices are text and must be parsed before they are used as numbers.
         */
        private String itemsale;
        private String itemprice;
        private String itemendprice;
        private String itemid;
        private String couponmoney;

        public String getItempic() {
            return itempic;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public String getItemsale() {
            return itemsale;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getItemid() {
            return itemid;
        }

        public String getCouponmoney() {
            return couponmoney;
        }
    }
}
