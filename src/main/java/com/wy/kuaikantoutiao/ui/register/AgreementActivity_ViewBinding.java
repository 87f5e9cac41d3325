/*
 * Binds AgreementActivity's title field and attaches a debounced back listener that calls the
 * no-argument onViewClicked. unbind nulls the field, detaches the listener and throws if called
 * twice. Using the decor view as the root means the layout must be set first.
 */
package com.wy.kuaikantoutiao.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wy.kuaikantoutiao.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View ivBackView;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back view has no field in the activity. It is found only for its listener and stored
        // in ivBackView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
