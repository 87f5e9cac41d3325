// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback).
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.android.trade.model.TradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(TradeResult tradeResult);

    void onFailure(int code, String msg);
}
