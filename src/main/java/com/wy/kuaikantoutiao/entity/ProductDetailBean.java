package com.wy.kuaikantoutiao.entity;

/** goods/detail, goods/excellent_article_detail: data is one goods item as in GoodsBean. */
public class ProductDetailBean {
    private int code;
    private String msg;
    private GoodsBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsBean.DataBean getData() {
        return data;
    }
}
