/*
 * Connects a NewPurchaseActivity to its layout. The constructor finds seven views by id, casts
 * each to the declared field type and assigns it to the activity. It then attaches debounced click
 * listeners to five row containers, and every one forwards to onViewClicked. Those rows are kept
 * in fields so that unbind can detach their listeners. unbind nulls all references and then lets
 * the base binding clean up, and it may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewPurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null here to reject a repeated call.
   */
  private NewPurchaseActivity target;

  /**
   * Clickable rows are stored only so unbind can remove their listeners; the next four fields
   * serve the same purpose.
   */
  private View view7f0901d4;

  private View view7f09018f;

  private View view7f0901bc;

  private View view7f0901c2;

  private View view7f0901c5;

  @UiThread
  public NewPurchaseActivity_ViewBinding(NewPurchaseActivity target) {
    // The whole window's decor view is the search root, so the ids may sit anywhere in the
    // activity's tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPurchaseActivity_ViewBinding(final NewPurchaseActivity target, View source) {
    // The base binding is built first, so its own views are bound before these fields.
    super(target, source);

    this.target = target;

    View view;
    // Throws if a view is missing or has a different type; the quoted field name appears in that
    // error message.
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.et_order_amount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'et_order_amount'", EditText.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_pre_date = Utils.findRequiredViewAsType(source, R.id.tv_pre_date, "field 'tv_pre_date'", TextView.class);
    target.tv_purchaseuser = Utils.findRequiredViewAsType(source, R.id.tv_purchaseuser, "field 'tv_purchaseuser'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // These five ids match the @OnClick list on NewPurchaseActivity.onViewClicked, whose switch
    // branches on the clicked view's id. The debouncing listener drops a rapid second tap.
    view = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onViewClicked'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commodity, "method 'onViewClicked'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_date, "method 'onViewClicked'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_date, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_person, "method 'onViewClicked'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPurchaseActivity target = this.target;
    // A repeated unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplier_name = null;
    target.tv_commodity_name = null;
    target.et_order_amount = null;
    target.tv_order_date = null;
    target.tv_pre_date = null;
    target.tv_purchaseuser = null;
    target.et_remarks = null;

    // Listeners are cleared before the view references are dropped, so the rows stop referencing
    // the activity through the anonymous listeners.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
