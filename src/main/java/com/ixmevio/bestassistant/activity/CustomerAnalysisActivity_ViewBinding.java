/*
 * Wires CustomerAnalysisActivity's view fields to views found by id under a root view, and sends
 * clicks on the time-options container to the activity's onViewClicked. The constructor chains to
 * the base binding first, fills eight fields, and keeps the clickable view in its own field.
 * Unbind uses that field to detach the listener, nulls the fields, and then calls the base unbind.
 * A second unbind throws because target is already null.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class CustomerAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CustomerAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View llTimeOptions;

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(final CustomerAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_new_customer_num = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_num, "field 'tv_new_customer_num'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_contract_num = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tv_contract_num'", TextView.class);
    target.recycler_view_source = Utils.findRequiredViewAsType(source, R.id.recycler_view_source, "field 'recycler_view_source'", RecyclerView.class);
    target.recycler_view_step = Utils.findRequiredViewAsType(source, R.id.recycler_view_step, "field 'recycler_view_step'", RecyclerView.class);
    target.recycler_view_level = Utils.findRequiredViewAsType(source, R.id.recycler_view_level, "field 'recycler_view_level'", RecyclerView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The quoted text names the bound method in the exception thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    llTimeOptions = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after an accepted one,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAnalysisActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_customer_num = null;
    target.tv_follow_num = null;
    target.tv_contract_num = null;
    target.recycler_view_source = null;
    target.recycler_view_step = null;
    target.recycler_view_level = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    llTimeOptions.setOnClickListener(null);
    llTimeOptions = null;

    super.unbind();
  }
}
