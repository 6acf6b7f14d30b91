/*
 * Assigns SaleAnalysisActivity's view fields from views found by id, and routes clicks on
 * ll_time_options to onViewClicked. unbind clears the fields, detaches that click listener, and
 * may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class SaleAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleAnalysisActivity target;

  /**
   * The clickable view is kept so unbind can remove its listener.
   */
  private View timeOptionsView;

  @UiThread
  public SaleAnalysisActivity_ViewBinding(SaleAnalysisActivity target) {
    // The decor view of the activity's window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAnalysisActivity_ViewBinding(final SaleAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_sale_amount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'tv_sale_amount'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The "method 'onViewClicked'" text names what needed this view if it cannot be found.
    View view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    timeOptionsView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleAnalysisActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_num = null;
    target.tv_sale_amount = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listener stops the view from calling back into the cleared activity.
    timeOptionsView.setOnClickListener(null);
    timeOptionsView = null;

    super.unbind();
  }
}
