/*
 * Binds InStockOrderDescActivity's eleven view fields by id under a root view. It also routes
 * clicks on ll_customer to onViewClicked through a DebouncingOnClickListener, and unbind reverses
 * both. The one-argument constructor uses the window's decor view as the root. The ll_customer
 * view has no field on the activity, so it is kept here so that unbind can remove its listener.
 * The superclass binding, for BaseActivity's views, runs first in the constructor and last in
 * unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class InStockOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InStockOrderDescActivity target;

  /**
   * Holds the ll_customer view between binding and unbind, solely so its click listener can be
   * removed.
   */
  private View view7f090195;

  @UiThread
  public InStockOrderDescActivity_ViewBinding(InStockOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InStockOrderDescActivity_ViewBinding(final InStockOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_instock_type = Utils.findRequiredViewAsType(source, R.id.tv_instock_type, "field 'tv_instock_type'", TextView.class);
    target.tv_instock_date = Utils.findRequiredViewAsType(source, R.id.tv_instock_date, "field 'tv_instock_date'", TextView.class);
    target.tv_mainusername = Utils.findRequiredViewAsType(source, R.id.tv_mainusername, "field 'tv_mainusername'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view7f090195 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InStockOrderDescActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_code = null;
    target.tv_instock_type = null;
    target.tv_instock_date = null;
    target.tv_mainusername = null;
    target.tv_order_status = null;
    target.tv_remarks = null;
    target.tv_check_person = null;
    target.tv_create_person = null;
    target.tv_service = null;
    target.tv_servicename = null;
    target.recyclerview = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // released activity.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;

    super.unbind();
  }
}
