package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/item_pic: data is the list of the item's image URLs. */
public class TaobaoImageBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
