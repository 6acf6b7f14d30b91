/*
 * Binds the attendance screen's rule, location and punch views; the history and setting links
 * go to onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and kept until unbind, which uses null here to detect a repeated call.
   */
  private AttendanceActivity target;

  /**
   * The two clickable views are held so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view_tv_history;

  private View view_tv_setting;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // With no root given, the window's decor view is searched for every id, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_punch_address = Utils.findRequiredViewAsType(source, R.id.tv_punch_address, "field 'tv_punch_address'", TextView.class);
    target.tv_current_location = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tv_current_location'", TextView.class);
    target.tv_start_punch = Utils.findRequiredViewAsType(source, R.id.tv_start_punch, "field 'tv_start_punch'", TextView.class);
    target.tv_end_punch = Utils.findRequiredViewAsType(source, R.id.tv_end_punch, "field 'tv_end_punch'", TextView.class);
    target.bt_punch = Utils.findRequiredViewAsType(source, R.id.bt_punch, "field 'bt_punch'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view_tv_history = view;
    // Both clickable views forward to the same onViewClicked, passing the clicked view so it can
    // switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_setting is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onViewClicked'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    view_tv_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tv_rule = null;
    target.tv_punch_address = null;
    target.tv_current_location = null;
    target.tv_start_punch = null;
    target.tv_end_punch = null;
    target.bt_punch = null;
    target.tv_setting = null;

    // Removing the listeners drops the anonymous listeners, each holding the final target
    // reference.
    view_tv_history.setOnClickListener(null);
    view_tv_history = null;
    view_tv_setting.setOnClickListener(null);
    view_tv_setting = null;

    // The base binding clears its own part last.
    super.unbind();
  }
}
