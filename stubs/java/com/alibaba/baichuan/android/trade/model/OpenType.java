// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.model.OpenType).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {H5, Native}
