// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.model.AlibcShowParams): how a
// page is to be opened. The stand-in AlibcTrade opens every page the same way, so nothing is kept.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams() {
    }

    public AlibcShowParams(OpenType openType, boolean needPush) {
    }
}
