/*
 * Binds the views and the confirm button of SelectedCommoditylistActivity by id, and clears them
 * again on unbind. The constructor fills the activity's four view fields from the given root view,
 * failing if one is missing, and sends button clicks to onViewClicked through a debouncing
 * listener. unbind clears the same fields and removes the listener, then lets the base binding
 * clear its own fields.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedCommoditylistActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SelectedCommoditylistActivity target;

    /**
     * The confirm button is kept here so that unbind can detach its listener.
     */
    private View confirmSelectedView;

    @UiThread
    public SelectedCommoditylistActivity_ViewBinding(SelectedCommoditylistActivity target) {
        // This form binds against the window's decor view, so the activity's content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedCommoditylistActivity_ViewBinding(SelectedCommoditylistActivity target, View source) {
        super(target, source);
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_confirm_selected, "method 'onViewClicked'");
        confirmSelectedView = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just passed
        // on, so a quick double tap opens the edit screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectedCommoditylistActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.et_content = null;
        target.recycler_view = null;
        target.rl_no_data = null;

        confirmSelectedView.setOnClickListener(null);
        confirmSelectedView = null;

        super.unbind();
    }
}
