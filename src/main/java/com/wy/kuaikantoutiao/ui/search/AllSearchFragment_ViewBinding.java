/*
 * Wires AllSearchFragment to its layout. The constructor looks up the required text box and search
 * button in the given root view and routes button clicks to onViewClicked; unbind undoes both and
 * may run only once per binding.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class AllSearchFragment_ViewBinding implements Unbinder {
    private AllSearchFragment target;

    /**
     * Kept so that unbind can detach the click listener from the search button.
     */
    private View view2131296821;

    @UiThread
    public AllSearchFragment_ViewBinding(final AllSearchFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131296821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so any later unbind fails fast.
        this.target = null;

        target.etSearch = null;

        view2131296821.setOnClickListener(null);
        view2131296821 = null;
    }
}
