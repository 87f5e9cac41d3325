/*
 * Read-only holder for a user profile reply, with code and message at the top and a nested
 * DataBean holding the profile values. The fields have no setters, so their names must match the
 * reply's keys for reflective parsing to fill them.
 */
package com.wy.kuaikantoutiao.entity;

/** user/userinfo (SPUtils keeps the whole reply). */
public class UserInfoBean {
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
        private String nickname;
        private String image;
        private String mobile;
        private String zhifubao;
        private String invitecode;
        /**
         * amount and earnamount are kept as strings, so any numeric use needs parsing first.
         * level, regdays and inviter are ints and stay 0 when the reply omits them.
         */
        private String amount;
        private String earnamount;
        private int level;
        private int regdays;
        private int inviter;

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getMobile() {
            return mobile;
        }

        public String getZhifubao() {
            return zhifubao;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public String getAmount() {
            return amount;
        }

        public String getEarnamount() {
            return earnamount;
        }

        public int getLevel() {
            return level;
        }

        public int getRegdays() {
            return regdays;
        }

        public int getInviter() {
            return inviter;
        }
    }
}
