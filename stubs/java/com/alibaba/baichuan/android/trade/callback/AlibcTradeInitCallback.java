// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
