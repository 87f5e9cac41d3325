/*
 * Read-only holder for a reply whose data is a list of item entries rather than a single object.
 * Every entry value, prices included, is a string.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/excellent_articles. */
public class WenAnBean {
    private int code;
    private String msg;
    /**
     * data is a List, so the reply's data must hold an array for it to be filled. It stays null
     * when absent, so callers check it before iterating.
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
        private String itemshorttitle;
        /**
         * copy_text keeps its underscore because the field name has to match the reply key, and
         * the getter mirrors it as getCopy_text.
         */
        private String copy_text;
        private String itempic;
        private String shoptype;
        private String itemprice;
        private String itemendprice;
        private String couponmoney;

        public String getItemid() {
            return itemid;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public String getCopy_text() {
            return copy_text;
        }

        public String getItempic() {
            return itempic;
        }

        public String getShoptype() {
            return shoptype;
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
    }
}
