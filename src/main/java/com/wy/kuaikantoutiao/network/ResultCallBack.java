package com.wy.kuaikantoutiao.network;

public interface ResultCallBack<T> {
    /**
     * 返回结果OK时
     *
     * @param response T
     */
    void success(T response);

    /**
     * 返回结果为NO时
     *
     * @param errorCode int
     * @param msg       String
     */
    void error(int errorCode, String msg);
}
