package com.wy.kuaikantoutiao.taobao;

/**
 * Reports the result of submitting scraped Taobao order numbers to the server.
 */
public interface TaoBaoOrderCallBack {
    void success();
    void failure();
}
