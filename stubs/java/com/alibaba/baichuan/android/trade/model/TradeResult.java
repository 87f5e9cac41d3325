// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.model.TradeResult): never
// produced by the stand-in, which reports no payments.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
    public ResultType resultType;

    public enum ResultType {TYPECART, TYPEPAY}
}
