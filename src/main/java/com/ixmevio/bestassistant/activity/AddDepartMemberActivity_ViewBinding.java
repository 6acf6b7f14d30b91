/*
 * Binds AddDepartMemberActivity's four view fields by ID and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing view or one
 * of the wrong type fails binding instead of leaving a null field. unbind nulls its target first,
 * so a second call throws; it then clears the fields before letting the base binding release its
 * own.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddDepartMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDepartMemberActivity target;

  @UiThread
  public AddDepartMemberActivity_ViewBinding(AddDepartMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartMemberActivity_ViewBinding(AddDepartMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.bt_confirm_add = Utils.findRequiredViewAsType(source, R.id.bt_confirm_add, "field 'bt_confirm_add'", Button.class);
  }

  @Override
  public void unbind() {
    AddDepartMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.bt_confirm_add = null;

    super.unbind();
  }
}
