/*
 * Models a list of promoted items. Each carries an id, title, picture URL, user type, two counts,
 * two prices and a click URL, all as strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** taobao/wuliao, cat_id 51 (聚划算). */
public class JuHuaSuanBean {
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
        /**
         * Named item_id here, where GoodsBean uses itemid, so shared display code must read each
         * bean through its own getters.
         */
        private String item_id;
        private String title;
        private String pict_url;
        private String user_type;
        /**
         * Counts and prices are text. Convert them before arithmetic, for example jdd_price "9.9"
         * against orig_price "19.9", and treat null as absent.
         */
        private String sell_num;
        private String jdd_num;
        private String jdd_price;
        private String orig_price;
        private String click_url;

        public String getItem_id() {
            return item_id;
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

        public String getSell_num() {
            return sell_num;
        }

        public String getJdd_num() {
            return jdd_num;
        }

        public String getJdd_price() {
            return jdd_price;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public String getClick_url() {
            return click_url;
        }
    }
}
