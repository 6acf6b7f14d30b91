/*
 * Binds the task template list, its refresh layout and the empty view; the add and send buttons go to
 * onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenFractionSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a second unbind finds it null and throws.
   */
  private TenFractionSendActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener set on it.
   */
  private View view_tv_add_temp;

  private View view_bt_send_task;

  @UiThread
  public TenFractionSendActivity_ViewBinding(TenFractionSendActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenFractionSendActivity_ViewBinding(final TenFractionSendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_temp, "method 'onViewClicked'");
    view_tv_add_temp = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a fast double tap on add or send runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_task, "method 'onViewClicked'");
    view_bt_send_task = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenFractionSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners keeps this binding from holding the activity's views after
    // unbind.
    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    view_tv_add_temp.setOnClickListener(null);
    view_tv_add_temp = null;
    view_bt_send_task.setOnClickListener(null);
    view_bt_send_task = null;

    // The base binding releases its own views last.
    super.unbind();
  }
}
