package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** goods/hotkey: data is the list of hot keywords. */
public class HotSearchBean {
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
