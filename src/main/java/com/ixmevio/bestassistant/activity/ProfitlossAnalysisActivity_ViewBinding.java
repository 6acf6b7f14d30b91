/*
 * Binds ProfitlossAnalysisActivity's six text fields from the layout and attaches a debounced
 * listener to the time-options row, which forwards to onViewClicked. unbind nulls the fields,
 * detaches that listener and then runs the base unbind. It throws IllegalStateException if it is
 * called a second time.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ProfitlossAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfitlossAnalysisActivity target;

  /**
   * Held only so unbind can detach the click listener from the time-options row.
   */
  private View view7f0901d7;

  @UiThread
  public ProfitlossAnalysisActivity_ViewBinding(ProfitlossAnalysisActivity target) {
    // Uses the window's decor view as the root, so lookups cover the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitlossAnalysisActivity_ViewBinding(ProfitlossAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_contract_amount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tv_contract_amount'", TextView.class);
    target.tv_payback_amount = Utils.findRequiredViewAsType(source, R.id.tv_payback_amount, "field 'tv_payback_amount'", TextView.class);
    target.tv_reimburse_amount = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_amount, "field 'tv_reimburse_amount'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // findRequiredView throws if the row is missing from the layout, naming onViewClicked in the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitlossAnalysisActivity target = this.target;
    // target is nulled on the first call, so repeating unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_contract_amount = null;
    target.tv_payback_amount = null;
    target.tv_reimburse_amount = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;

    super.unbind();
  }
}
