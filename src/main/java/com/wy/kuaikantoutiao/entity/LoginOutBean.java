package com.wy.kuaikantoutiao.entity;

/**
 * {code, msg} ack: user/smscode, register, checkcode, psdreset, psdupdate, nickname_update, zhifubao,
 * resetmobile, invitecode_add, apply_withdramal; and the decrypted user/addorder reply.
 */
public class LoginOutBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
