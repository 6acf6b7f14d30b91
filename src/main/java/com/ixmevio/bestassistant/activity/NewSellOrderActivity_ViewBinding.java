/*
 * Connects a NewSellOrderActivity to its layout. The constructor looks up six text and input views
 * by id and stores them in the activity's fields, then gives five clickable views a debounced
 * click listener that forwards to the activity's onViewClicked. Those clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners and drop every
 * reference, after which the binding cannot be used again.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewSellOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewSellOrderActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this view;
   * the next four fields serve the same purpose.
   */
  private View llCustomerView;

  private View llCommodityView;

  private View llDateView;

  private View llBelongPersonView;

  private View btConfirmCreateView;

  @UiThread
  public NewSellOrderActivity_ViewBinding(NewSellOrderActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSellOrderActivity_ViewBinding(final NewSellOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type, so a layout mismatch shows up here rather than as a null field later.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.et_order_amount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'et_order_amount'", EditText.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_belong_person = Utils.findRequiredViewAsType(source, R.id.tv_belong_person, "field 'tv_belong_person'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    // The debouncing listener ignores further clicks until the one already accepted has been
    // posted through the main thread, so a quick double tap on a row or the confirm button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commodity, "method 'onViewClicked'");
    llCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_belong_person, "method 'onViewClicked'");
    llBelongPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_create, "method 'onViewClicked'");
    btConfirmCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSellOrderActivity target = this.target;
    // A second call fails at once instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call is caught by the check above.
    this.target = null;

    target.tv_customer_name = null;
    target.tv_commodity_name = null;
    target.et_order_amount = null;
    target.tv_order_time = null;
    target.tv_belong_person = null;
    target.et_remarks = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity and would otherwise keep it reachable through the view.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llCommodityView.setOnClickListener(null);
    llCommodityView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llBelongPersonView.setOnClickListener(null);
    llBelongPersonView = null;
    btConfirmCreateView.setOnClickListener(null);
    btConfirmCreateView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
