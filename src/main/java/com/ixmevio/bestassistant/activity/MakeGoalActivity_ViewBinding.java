/*
 * Connects MakeGoalActivity's annotated fields and click handler to views in a layout, and undoes
 * that in unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each id in source and fails if a view is missing or of the wrong type.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class MakeGoalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MakeGoalActivity target;

  private View btConfirmCreate;

  @UiThread
  public MakeGoalActivity_ViewBinding(MakeGoalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeGoalActivity_ViewBinding(final MakeGoalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_sale_order_num = Utils.findRequiredViewAsType(source, R.id.et_sale_order_num, "field 'et_sale_order_num'", EditText.class);
    target.et_contract_amount = Utils.findRequiredViewAsType(source, R.id.et_contract_amount, "field 'et_contract_amount'", EditText.class);
    target.et_payback_amount = Utils.findRequiredViewAsType(source, R.id.et_payback_amount, "field 'et_payback_amount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm_create, "method 'onViewClicked'");
    btConfirmCreate = view;
    // The debouncing listener forwards clicks to onViewClicked while dropping rapid repeats, so a
    // double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeGoalActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sale_order_num = null;
    target.et_contract_amount = null;
    target.et_payback_amount = null;

    btConfirmCreate.setOnClickListener(null);
    btConfirmCreate = null;

    super.unbind();
  }
}
