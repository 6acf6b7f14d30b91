/*
 * Assigns LeaveHistoryActivity's five view fields from views found by id under a source view,
 * and requires each view to exist with the expected type. unbind clears those fields and then the
 * base bindings, and it may run only once.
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

public class LeaveHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LeaveHistoryActivity target;

  @UiThread
  public LeaveHistoryActivity_ViewBinding(LeaveHistoryActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveHistoryActivity_ViewBinding(LeaveHistoryActivity target, View source) {
    // The base class binds its fields first, before this class assigns its own.
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_search = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
