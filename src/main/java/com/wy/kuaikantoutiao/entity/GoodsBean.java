/*
 * Shared model for several goods-list responses. Each entry mixes string fields for text, prices
 * and media with three int flags.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/items, goods/search, goods/subject_goods, goods/view_list. */
public class GoodsBean {
    private int code;
    private String msg;
    /**
     * Null when the response has no data key, because nothing initialises it to an empty list.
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

    /**
     * ProductDetailBean also uses this class as its data type, so changing a field here changes
     * how both responses are parsed.
     */
    public static class DataBean {
        private String itemid;
        private String itemshorttitle;
        /**
         * Price fields arrive as text. For example, itemprice "39.9" and itemendprice "29.9" give
         * a difference of 10 only after both are converted.
         */
        private String itemprice;
        private String itemendprice;
        private String couponmoney;
        private String couponexplain;
        /**
         * Unlike the string fields, these flags are ints, so an absent key reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        private int is_brand;
        private int isquality;
        private int is_explosion;
        private String shoptype;
        private String itempic;
        private String taobao_image;
        /**
         * Null when the entry has no such key, so test it before use.
         */
        private String videoid;
        private String itemsale;

        public String getItemid() {
            return itemid;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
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

        public String getCouponexplain() {
            return couponexplain;
        }

        public int getIs_brand() {
            return is_brand;
        }

        public int getIsquality() {
            return isquality;
        }

        public int getIs_explosion() {
            return is_explosion;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getItempic() {
            return itempic;
        }

        public String getTaobao_image() {
            return taobao_image;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getItemsale() {
            return itemsale;
        }
    }
}
