// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.header): the classic text
// header shown while pulling down.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // Fixed texts; the library's header also shows a last-update time.
        super(context, attrs, "下拉可以刷新", "释放立即刷新", "正在刷新...");
    }
}
