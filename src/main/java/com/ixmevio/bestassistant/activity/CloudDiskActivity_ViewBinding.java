/*
 * Connects CloudDiskActivity's five view fields to views found by id under a root view, and later
 * disconnects them. Each lookup fails if the view is absent or has another type. unbind clears the
 * same fields, then calls the base unbind, and can succeed only once.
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

public class CloudDiskActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CloudDiskActivity target;

    @UiThread
    public CloudDiskActivity_ViewBinding(CloudDiskActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudDiskActivity_ViewBinding(CloudDiskActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CloudDiskActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_search = null;
        target.refreshLayout = null;
        target.et_content = null;
        target.recycler_view = null;
        target.rl_no_data = null;

        super.unbind();
    }
}
