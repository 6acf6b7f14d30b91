/*
 * Looks up PurchaseOrderDescActivity's eleven view fields by id under a root view and assigns
 * them. It also routes clicks on ll_customer to onViewClicked through a debouncing listener.
 * unbind reverses both: it nulls the fields and detaches the click listener. The one-argument
 * constructor uses the window's decor view as the root, and a missing or wrongly typed view makes
 * the lookup fail.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PurchaseOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PurchaseOrderDescActivity target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View llCustomerView;

  @UiThread
  public PurchaseOrderDescActivity_ViewBinding(PurchaseOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderDescActivity_ViewBinding(final PurchaseOrderDescActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_purchase_date = Utils.findRequiredViewAsType(source, R.id.tv_purchase_date, "field 'tv_purchase_date'", TextView.class);
    target.tv_pre_date = Utils.findRequiredViewAsType(source, R.id.tv_pre_date, "field 'tv_pre_date'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_purchase_person = Utils.findRequiredViewAsType(source, R.id.tv_purchase_person, "field 'tv_purchase_person'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
    target.tv_supply_name = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'tv_supply_name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The description string names the method this view feeds, for the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start SupplierDescActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrderDescActivity target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_amount = null;
    target.tv_order_code = null;
    target.tv_purchase_date = null;
    target.tv_pre_date = null;
    target.tv_order_status = null;
    target.tv_remarks = null;
    target.tv_purchase_person = null;
    target.tv_check_person = null;
    target.tv_create_person = null;
    target.tv_supply_name = null;
    target.recyclerview = null;

    // The listener holds the target activity, so detaching it stops the view from keeping that
    // activity reachable after unbind.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    super.unbind();
  }
}
