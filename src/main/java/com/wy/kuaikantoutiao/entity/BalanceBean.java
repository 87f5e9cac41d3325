/*
 * Carries a balance response whose data object holds two money amounts as strings.
 */
package com.wy.kuaikantoutiao.entity;

/** user/balance. */
public class BalanceBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are strings, not numbers, so convert them before comparing or summing, and guard
         * against null when data or a field is missing.
         */
        private String amount;
        private String earnamount;

        public String getAmount() {
            return amount;
        }

        public String getEarnamount() {
            return earnamount;
        }
    }
}
