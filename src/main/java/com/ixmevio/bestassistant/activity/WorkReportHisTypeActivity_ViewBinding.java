/*
 * Sends clicks on the day, week and month report rows to onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class WorkReportHisTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a second unbind finds it null and throws.
   */
  private WorkReportHisTypeActivity target;

  /**
   * Each row view is kept so unbind can remove the listener set on it.
   */
  private View view_tv_day_report;

  private View view_tv_week_report;

  private View view_tv_month_report;

  @UiThread
  public WorkReportHisTypeActivity_ViewBinding(WorkReportHisTypeActivity target) {
    // Uses the activity window's decor view as the root for finding the rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReportHisTypeActivity_ViewBinding(final WorkReportHisTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id. All three rows send their clicks to
    // the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_day_report, "method 'onViewClicked'");
    view_tv_day_report = view;
    // Debouncing drops clicks that come before the previous click has been processed, so a double
    // tap opens the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_report, "method 'onViewClicked'");
    view_tv_week_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_report, "method 'onViewClicked'");
    view_tv_month_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No views are bound to fields here, so unbind only detaches and drops the three row listeners
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_tv_day_report.setOnClickListener(null);
    view_tv_day_report = null;
    view_tv_week_report.setOnClickListener(null);
    view_tv_week_report = null;
    view_tv_month_report.setOnClickListener(null);
    view_tv_month_report = null;

    super.unbind();
  }
}
