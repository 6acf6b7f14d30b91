/*
 * Butter Knife binding for the statistics detail screen. The constructor resolves each view by id
 * under a root view and stores it in the activity's package-visible fields, after the base class
 * has bound its own views. `unbind` nulls those fields and then delegates to the base class; it
 * may run only once per instance.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.github.mikephil.charting.charts.LineChart;

public class WorkStatisticsDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkStatisticsDescActivity target;

  @UiThread
  public WorkStatisticsDescActivity_ViewBinding(WorkStatisticsDescActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkStatisticsDescActivity_ViewBinding(WorkStatisticsDescActivity target, View source) {
    // Base bindings are done first so the subclass only handles views declared on this activity.
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkStatisticsDescActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    target.tv_today = null;
    target.tv_title = null;
    target.linechart = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
