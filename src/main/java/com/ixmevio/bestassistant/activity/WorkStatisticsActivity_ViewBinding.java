/*
 * Connects WorkStatisticsActivity's seven @BindView fields and sends clicks on six row views to
 * its onViewClicked. Each row view is kept in a field only so unbind can remove the listener set
 * on it. The listeners are DebouncingOnClickListener instances, which ignore repeat clicks
 * arriving in quick succession, so a fast double tap does not open the detail screen twice.
 * Lookups fail at once when an id is missing or has the wrong type. unbind may run only once: it
 * nulls the activity fields, detaches the six listeners and then lets the base class clear its own
 * bindings.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class WorkStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WorkStatisticsActivity target;
    /**
     * The activity has no fields for these rows; they are held here only so unbind can clear their
     * listeners.
     */
    private View rl_new_customer_view;
    private View rl_follow_customer_view;
    private View rl_jz_customer_view;
    private View rl_contract_order_view;
    private View rl_contract_amount_view;
    private View rl_contract_customer_view;

    @UiThread
    public WorkStatisticsActivity_ViewBinding(WorkStatisticsActivity target) {
        // The one-argument form searches the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkStatisticsActivity_ViewBinding(final WorkStatisticsActivity target, View source) {
        super(target, source);
        this.target = target;
        // Reused for each row: every lookup result is stored in its own field before its listener
        // is set.
        View view;
        target.tv_new_customer_num = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_num, "field 'tv_new_customer_num'",TextView.class);
        target.tv_flollow_user_num = Utils.findRequiredViewAsType(source, R.id.tv_flollow_user_num, "field 'tv_flollow_user_num'",TextView.class);
        target.tv_customerjznum = Utils.findRequiredViewAsType(source, R.id.tv_customerjznum, "field 'tv_customerjznum'",TextView.class);
        target.tv_contractordernum = Utils.findRequiredViewAsType(source, R.id.tv_contractordernum, "field 'tv_contractordernum'",TextView.class);
        target.tv_contractamount = Utils.findRequiredViewAsType(source, R.id.tv_contractamount, "field 'tv_contractamount'",TextView.class);
        target.tv_contractcustomernum = Utils.findRequiredViewAsType(source, R.id.tv_contractcustomernum, "field 'tv_contractcustomernum'",TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",RecyclerView.class);
        // The third argument is the description used in the error raised when the id is not found.
        view = Utils.findRequiredView(source, R.id.rl_new_customer, "method 'onViewClicked'");
        rl_new_customer_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_follow_customer, "method 'onViewClicked'");
        rl_follow_customer_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jz_customer, "method 'onViewClicked'");
        rl_jz_customer_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contract_order, "method 'onViewClicked'");
        rl_contract_order_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contract_amount, "method 'onViewClicked'");
        rl_contract_amount_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contract_customer, "method 'onViewClicked'");
        rl_contract_customer_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that any later unbind throws above.
        this.target = null;
        target.tv_new_customer_num = null;
        target.tv_flollow_user_num = null;
        target.tv_customerjznum = null;
        target.tv_contractordernum = null;
        target.tv_contractamount = null;
        target.tv_contractcustomernum = null;
        target.recyclerview = null;
        // Each listener is removed before its view is dropped, so the row views no longer hold a
        // reference back to the activity.
        rl_new_customer_view.setOnClickListener(null);
        rl_new_customer_view = null;
        rl_follow_customer_view.setOnClickListener(null);
        rl_follow_customer_view = null;
        rl_jz_customer_view.setOnClickListener(null);
        rl_jz_customer_view = null;
        rl_contract_order_view.setOnClickListener(null);
        rl_contract_order_view = null;
        rl_contract_amount_view.setOnClickListener(null);
        rl_contract_amount_view = null;
        rl_contract_customer_view.setOnClickListener(null);
        rl_contract_customer_view = null;
        // Base bindings are cleared last, the reverse of the constructor, which binds them first.
        super.unbind();
    }
}
