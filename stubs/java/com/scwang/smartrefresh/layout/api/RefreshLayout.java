// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): the refresh layout as
// header creators and listeners see it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {
    /** First colour: header / footer background; second: their text. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
