/*
 * Binds five view fields of SelectedCustomerlistActivity by id from a root view, and clears them
 * on unbind. No click handlers are attached here, so unbind only sets these fields to null before
 * handing off to the base binding.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedCustomerlistActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SelectedCustomerlistActivity target;

    @UiThread
    public SelectedCustomerlistActivity_ViewBinding(SelectedCustomerlistActivity target) {
        // This form binds against the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedCustomerlistActivity_ViewBinding(SelectedCustomerlistActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has a different type.
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectedCustomerlistActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_no_data = null;
        target.rl_search = null;
        target.refreshLayout = null;
        target.et_content = null;
        target.recycler_view = null;

        super.unbind();
    }
}
