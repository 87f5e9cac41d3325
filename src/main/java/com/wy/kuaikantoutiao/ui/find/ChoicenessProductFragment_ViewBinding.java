/*
 * Fills the fragment's view fields from the inflated layout when constructed and clears them in
 * unbind. Both steps are marked for the UI thread.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.R;

/**
 * Binds ChoicenessProductFragment's 3 views. There are no click bindings.
 */
public class ChoicenessProductFragment_ViewBinding implements Unbinder {
    private ChoicenessProductFragment target;

    @UiThread
    public ChoicenessProductFragment_ViewBinding(ChoicenessProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view there has
        // a different type, and the message names the field.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicenessProductFragment target = this.target;
        // unbind works only once. this.target is cleared before the fields, so a second call finds
        // it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoData = null;
        target.rvContent = null;
        target.refreshContent = null;
    }
}
