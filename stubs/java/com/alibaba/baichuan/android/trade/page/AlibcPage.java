// Stand-in for the Alibaba Baichuan trade SDK 3.1 (com.alibaba.baichuan.android.trade.page.AlibcPage): any page by URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    private final String mUrl;

    public AlibcPage(String url) {
        mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
