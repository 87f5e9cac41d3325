/*
 * Carries a login result whose data holds a token string and an int is_reg flag.
 */
package com.wy.kuaikantoutiao.entity;

/** user/quick_login, user/third_login, user/bind_mobile (code 99 = bind a mobile first). */
public class QuickLoginBean {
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
        private String token;
        /**
         * An int, so a missing key reads as 0. data itself may be null, so check it before reading
         * token or is_reg.
         */
        private int is_reg;

        public String getToken() {
            return token;
        }

        public int getIs_reg() {
            return is_reg;
        }
    }
}
