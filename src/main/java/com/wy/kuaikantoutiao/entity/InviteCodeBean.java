/*
 * Has the same shape as InviteBean, field for field, but the two are distinct types, so a value of
 * one cannot be assigned to the other.
 */
package com.wy.kuaikantoutiao.entity;

/** user/invitecode (RequestHelper.InviteCode). */
public class InviteCodeBean {
    private int code;
    private String msg;
    /**
     * Null when data is absent, so check it before calling getInvitecode.
     */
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
        private String invitecode;

        public String getInvitecode() {
            return invitecode;
        }
    }
}
