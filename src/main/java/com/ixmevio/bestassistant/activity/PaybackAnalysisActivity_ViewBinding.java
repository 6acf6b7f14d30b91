/*
 * Connects PaybackAnalysisActivity's annotated view fields and its ll_time_options click handler
 * to the inflated layout, and undoes the link in unbind. The constructor calls the parent binding
 * first. It then looks up each view by id under the source view, assigns it to the matching
 * activity field, and routes clicks on the period row to onViewClicked. unbind nulls those fields
 * and the listener before calling the parent's unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PaybackAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaybackAnalysisActivity target;

  private View timeOptionsView;

  @UiThread
  public PaybackAnalysisActivity_ViewBinding(PaybackAnalysisActivity target) {
    // With no source given, the window's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaybackAnalysisActivity_ViewBinding(PaybackAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup requires the view, so a missing id fails during binding and the message names
    // the field.
    target.tv_payback_num = Utils.findRequiredViewAsType(source, R.id.tv_payback_num, "field 'tv_payback_num'", TextView.class);
    target.tv_payback_amount = Utils.findRequiredViewAsType(source, R.id.tv_payback_amount, "field 'tv_payback_amount'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_contract_amount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tv_contract_amount'", TextView.class);
    target.tv_paybacked_amount = Utils.findRequiredViewAsType(source, R.id.tv_paybacked_amount, "field 'tv_paybacked_amount'", TextView.class);
    target.tv_unpayback_amount = Utils.findRequiredViewAsType(source, R.id.tv_unpayback_amount, "field 'tv_unpayback_amount'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    View view;
    // The row is kept in timeOptionsView so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    timeOptionsView = view;
    // Rapid repeated clicks are collapsed, so one burst of taps opens the period dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaybackAnalysisActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payback_num = null;
    target.tv_payback_amount = null;
    target.tv_order_num = null;
    target.tv_contract_amount = null;
    target.tv_paybacked_amount = null;
    target.tv_unpayback_amount = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // click handler after unbind.
    timeOptionsView.setOnClickListener(null);
    timeOptionsView = null;

    super.unbind();
  }
}
