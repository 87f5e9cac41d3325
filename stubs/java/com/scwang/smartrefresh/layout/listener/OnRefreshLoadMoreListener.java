// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.listener): called when a
// pull down starts a refresh or a pull up starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
