/*
 * Binds the contract list screen's views into ContractActivity's fields after the base binding has
 * run, and routes clicks on the time-options row to onViewClicked. unbind reverses the work: it
 * clears those fields and the click listener, then hands off to the base class. Each instance can
 * be unbound only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContractActivity target;
    /**
     * Kept only so unbind can detach the click listener from this same view.
     */
    private View llTimeOptionsView;

    @UiThread
    public ContractActivity_ViewBinding(ContractActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractActivity_ViewBinding(final ContractActivity target, View source) {
        // The base binding runs first, so fields declared in BaseActivity are filled before this
        // class's own fields.
        super(target, source);

        this.target = target;

        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        View view;
        // Unlike the typed lookups above, this row is only used for its click, so a plain View is
        // enough.
        view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
        llTimeOptionsView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so onViewClicked does not fire twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContractActivity target = this.target;
        // A second unbind call fails here instead of trying to null out fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_search = null;
        target.refreshLayout = null;
        target.et_content = null;
        target.recycler_view = null;
        target.rl_no_data = null;
        target.tv_start_time = null;
        target.tv_end_time = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // callback that points at the activity.
        llTimeOptionsView.setOnClickListener(null);
        llTimeOptionsView = null;

        // Base fields are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
