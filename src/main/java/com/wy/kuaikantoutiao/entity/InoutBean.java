/*
 * Holds a list of balance movements, each with an amount and a creation time, both kept as
 * strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** user/inout_detail. */
public class InoutBean {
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
         * Text, not a number, so parse it before summing or sorting.
         */
        private String amount;
        /**
         * A string, so sorting by it is lexical unless it is parsed first.
         */
        private String create_time;

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
