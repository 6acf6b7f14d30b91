/*
 * Wires NewFollowOrderActivity to its layout by assigning its three view fields and routing clicks
 * from three views to its single onViewClicked handler. The clickable views are kept in fields so
 * unbind can detach their listeners and drop every reference to the activity.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import org.angmarch.views.NiceSpinner;

public class NewFollowOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private NewFollowOrderActivity target;

    private android.view.View view7f090123;
    private android.view.View view7f090177;
    private android.view.View view7f09017b;

    @UiThread
    public NewFollowOrderActivity_ViewBinding(NewFollowOrderActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFollowOrderActivity_ViewBinding(final NewFollowOrderActivity target, android.view.View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails immediately if the id is absent from the layout or has a different
        // type, rather than leaving a null field.
        target.nice_spinner_follow_type = Utils.findRequiredViewAsType(source, R.id.nice_spinner_follow_type, "field 'nice_spinner_follow_type'", NiceSpinner.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        view7f090123 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open a
        // picker or the confirm dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_new_follow_order, "method 'onViewClicked'");
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewFollowOrderActivity target = this.target;
        // A repeated unbind throws instead of clearing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nice_spinner_follow_type = null;
        target.tv_customer_name = null;
        target.tv_order_code = null;

        // Removing listeners stops the views from holding references to this binding and, through
        // it, the activity.
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
