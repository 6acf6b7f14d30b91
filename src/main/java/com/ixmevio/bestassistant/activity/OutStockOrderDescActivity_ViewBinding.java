/*
 * Connects OutStockOrderDescActivity's fourteen view fields to views found by id and routes clicks
 * on ll_customer to onViewClicked, undoing both in unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class OutStockOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OutStockOrderDescActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View llCustomerView;

  @UiThread
  public OutStockOrderDescActivity_ViewBinding(OutStockOrderDescActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStockOrderDescActivity_ViewBinding(final OutStockOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_outstock_type = Utils.findRequiredViewAsType(source, R.id.tv_outstock_type, "field 'tv_outstock_type'", TextView.class);
    target.tv_outstock_date = Utils.findRequiredViewAsType(source, R.id.tv_outstock_date, "field 'tv_outstock_date'", TextView.class);
    target.tv_receivedname = Utils.findRequiredViewAsType(source, R.id.tv_receivedname, "field 'tv_receivedname'", TextView.class);
    target.tv_receivedphone = Utils.findRequiredViewAsType(source, R.id.tv_receivedphone, "field 'tv_receivedphone'", TextView.class);
    target.tv_receivedaddress = Utils.findRequiredViewAsType(source, R.id.tv_receivedaddress, "field 'tv_receivedaddress'", TextView.class);
    target.tv_mainusername = Utils.findRequiredViewAsType(source, R.id.tv_mainusername, "field 'tv_mainusername'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView throws when ll_customer is absent; the quoted text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one rapid double
    // tap does not open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OutStockOrderDescActivity target = this.target;
    // Unbinding works once: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_code = null;
    target.tv_outstock_type = null;
    target.tv_outstock_date = null;
    target.tv_receivedname = null;
    target.tv_receivedphone = null;
    target.tv_receivedaddress = null;
    target.tv_mainusername = null;
    target.tv_order_status = null;
    target.tv_remarks = null;
    target.tv_check_person = null;
    target.tv_create_person = null;
    target.tv_service = null;
    target.tv_servicename = null;
    target.recyclerview = null;

    // Removing the listener stops the view from keeping a path back to the activity through the
    // captured target.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    super.unbind();
  }
}
