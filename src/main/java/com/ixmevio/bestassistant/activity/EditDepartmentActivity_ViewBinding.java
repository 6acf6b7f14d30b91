/*
 * Binds the department list, its refresh layout and the empty view.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditDepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, which throws if it is already null.
   */
  private EditDepartmentActivity target;

  @UiThread
  public EditDepartmentActivity_ViewBinding(EditDepartmentActivity target) {
    // Binds against the decor view, so the three ids are resolved in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDepartmentActivity_ViewBinding(EditDepartmentActivity target, View source) {
    // Parent bindings are made first.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type; this binding wires no click listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
