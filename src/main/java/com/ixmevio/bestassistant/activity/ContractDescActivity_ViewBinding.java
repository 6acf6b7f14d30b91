/*
 * Binds the contract detail screen's text views and image list into ContractDescActivity's fields
 * after the base binding has run. The customer and order rows are both wired to the activity's
 * single onViewClicked handler. unbind clears the same fields and both listeners, then unbinds the
 * base class. It can run only once per instance.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ContractDescActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContractDescActivity target;

    /**
     * The two clickable rows are kept so unbind can remove their listeners.
     */
    private View llCustomerView;
    private View llOrderView;

    @UiThread
    public ContractDescActivity_ViewBinding(ContractDescActivity target) {
        // The window's decor view serves as the lookup root, so the content layout must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractDescActivity_ViewBinding(final ContractDescActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup checks the view's type, so a layout whose view has a different type
        // fails here rather than at first use.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_contract_code = Utils.findRequiredViewAsType(source, R.id.tv_contract_code, "field 'tv_contract_code'", TextView.class);
        target.tv_contract_amount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tv_contract_amount'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_contract_remarks = Utils.findRequiredViewAsType(source, R.id.tv_contract_remarks, "field 'tv_contract_remarks'", TextView.class);
        target.tv_replacementramarks = Utils.findRequiredViewAsType(source, R.id.tv_replacementramarks, "field 'tv_replacementramarks'", TextView.class);
        target.tv_sign_username = Utils.findRequiredViewAsType(source, R.id.tv_sign_username, "field 'tv_sign_username'", TextView.class);
        target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
        target.tv_saletime = Utils.findRequiredViewAsType(source, R.id.tv_saletime, "field 'tv_saletime'", TextView.class);
        View view;
        // Only the row's click matters, so it is looked up as a plain View.
        view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        llCustomerView = view;
        // The debouncing listener swallows a repeat click that arrives before the first is
        // handled, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The `view` variable is reused; the row's own field keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContractDescActivity target = this.target;
        // A repeated unbind fails fast because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound.
        target.tv_name = null;
        target.tv_contract_code = null;
        target.tv_contract_amount = null;
        target.tv_order_time = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_contract_remarks = null;
        target.tv_replacementramarks = null;
        target.tv_sign_username = null;
        target.tv_create_user = null;
        target.tv_customer_name = null;
        target.recyclerview = null;
        target.tv_order_code = null;
        target.tv_order_amount = null;
        target.tv_saletime = null;

        // Listeners are detached before the references are dropped, so the rows stop holding
        // callbacks into the activity.
        llCustomerView.setOnClickListener(null);
        llCustomerView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;

        // Base fields are released last, the reverse of the constructor.
        super.unbind();
    }
}
