// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.constant): layout states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
