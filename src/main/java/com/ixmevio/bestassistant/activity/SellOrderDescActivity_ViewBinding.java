/*
 * Binds SellOrderDescActivity's ten annotated view fields to views found by id under the given
 * root and routes taps on the customer row to onViewClicked. Each lookup throws an exception if
 * the view is missing or has another type, so the layout must contain all of them. unbind clears
 * every field and the listener and throws if called a second time. It then lets the superclass
 * release its own bindings.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class SellOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SellOrderDescActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View llCustomerView;

  @UiThread
  public SellOrderDescActivity_ViewBinding(SellOrderDescActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderDescActivity_ViewBinding(final SellOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_belong_person = Utils.findRequiredViewAsType(source, R.id.tv_belong_person, "field 'tv_belong_person'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap opens the customer screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellOrderDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_amount = null;
    target.tv_order_code = null;
    target.tv_order_date = null;
    target.tv_order_status = null;
    target.tv_remarks = null;
    target.tv_belong_person = null;
    target.tv_check_person = null;
    target.tv_create_person = null;
    target.tv_customer_name = null;
    target.recyclerview = null;

    // Removing the listener stops later taps from reaching an activity whose fields were set to
    // null above.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    super.unbind();
  }
}
