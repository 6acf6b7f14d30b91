/*
 * Connects the @BindView fields of WorkReportHistoryActivity to views found under a source view,
 * by default the window's decor view. Each lookup casts to the field's type and fails if the id is
 * missing or the view has another type. unbind clears the same fields and then the base bindings,
 * and may run only once.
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

public class WorkReportHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WorkReportHistoryActivity target;

    @UiThread
    public WorkReportHistoryActivity_ViewBinding(WorkReportHistoryActivity target) {
        // The one-argument form searches the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkReportHistoryActivity_ViewBinding(WorkReportHistoryActivity target, View source) {
        // The base class binds its own fields first; this class then fills the subclass fields.
        super(target, source);
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",SmartRefreshLayout.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'",RelativeLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'",EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'",RecyclerView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'",RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WorkReportHistoryActivity target = this.target;
        // target is nulled below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.rl_search = null;
        target.et_content = null;
        target.recycler_view = null;
        target.rl_no_data = null;
        super.unbind();
    }
}
