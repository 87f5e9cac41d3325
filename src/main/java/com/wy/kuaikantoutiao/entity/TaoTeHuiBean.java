/*
 * Holds a list of items with title, volume, final price, coupon amount, user type, picture URL and
 * item id, all as strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** taobao/wuliao (淘特惠 and the other special cats). */
public class TaoTeHuiBean {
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
        private String volume;
        /**
         * Price and coupon are text, so subtract only after parsing and after handling null. For
         * example, "30.00" minus "5" gives 25.00.
         */
        private String zk_final_price;
        private String coupon_amount;
        private String user_type;
        private String pict_url;
        /**
         * Named item_id as in JuHuaSuanBean, not itemid as in GoodsBean.
         */
        private String item_id;

        public String getTitle() {
            return title;
        }

        public String getVolume() {
            return volume;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getItem_id() {
            return item_id;
        }
    }
}
