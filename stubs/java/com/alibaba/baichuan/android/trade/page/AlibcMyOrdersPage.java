// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage): the
// Taobao order list (mobile web), always with all orders.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int status, boolean allOrders) {
    }

    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html";
    }
}
