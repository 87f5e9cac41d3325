// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): a pull-up footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
