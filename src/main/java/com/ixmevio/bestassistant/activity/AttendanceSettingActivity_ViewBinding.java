/*
 * Connects AttendanceSettingActivity to its layout. It looks up the refresh layout, the two time
 * labels and the two edit fields and stores them in the activity's fields. It then attaches
 * listeners to four clickable views, and every listener forwards to onViewClicked. The base class
 * binds the title bar first, and unbind reverses all of this and may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceSettingActivity target;

  /**
   * Keeps the start-time row so that unbind can detach its listener. The next three fields do the
   * same for the end-time row, the location row and the confirm button.
   */
  private View view7f0901d3;

  private View view7f09019b;

  private View view7f0901c3;

  private View view7f090071;

  @UiThread
  public AttendanceSettingActivity_ViewBinding(AttendanceSettingActivity target) {
    // With no explicit root, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSettingActivity_ViewBinding(final AttendanceSettingActivity target,
      View source) {
    // Runs first so that my_titlebar is bound before the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so a broken layout fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_start_work_time = Utils.findRequiredViewAsType(source, R.id.tv_start_work_time, "field 'tv_start_work_time'", TextView.class);
    target.tv_end_work_time = Utils.findRequiredViewAsType(source, R.id.tv_end_work_time, "field 'tv_end_work_time'", TextView.class);
    target.et_punch_location = Utils.findRequiredViewAsType(source, R.id.et_punch_location, "field 'et_punch_location'", EditText.class);
    target.et_punch_range = Utils.findRequiredViewAsType(source, R.id.et_punch_range, "field 'et_punch_range'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_work_time, "method 'onViewClicked'");
    view7f0901d3 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after the previous one, so
    // a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_work_time, "method 'onViewClicked'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_punch_location, "method 'onViewClicked'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_attendance_comfirm, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tv_start_work_time = null;
    target.tv_end_work_time = null;
    target.et_punch_location = null;
    target.et_punch_range = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;

    // The base unbind runs last and clears my_titlebar.
    super.unbind();
  }
}
