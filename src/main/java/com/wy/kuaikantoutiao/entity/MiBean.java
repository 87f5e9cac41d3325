package com.wy.kuaikantoutiao.entity;

/** user/addorder, user/login: data is the AES-encrypted reply. */
public class MiBean {
    private String data;

    public String getData() {
        return data;
    }
}
