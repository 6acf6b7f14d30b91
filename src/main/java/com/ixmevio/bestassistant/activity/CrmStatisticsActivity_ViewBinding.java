/*
 * Connects CrmStatisticsActivity's annotated fields and click method to views in its layout. The
 * constructor finds the refresh layout and seven text views by id and assigns them into the
 * activity. It then gives each of five row views a debouncing click listener that forwards to
 * onViewClicked. It keeps the target and the five row views so that unbind can null the activity's
 * fields, detach the listeners and then clear the base bindings, and unbind may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CrmStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is non-null from construction until unbind, and null marks the bindings as cleared.
   */
  private CrmStatisticsActivity target;

  /**
   * This is kept only so unbind can detach the ll_customer listener; the four fields below do the
   * same for ll_sale, ll_payback, ll_commodity and ll_income, in that order.
   */
  private View view7f090096;

  private View view7f090128;

  private View view7f090158;

  private View view7f0900f2;

  private View view7f090168;

  @UiThread
  public CrmStatisticsActivity_ViewBinding(CrmStatisticsActivity target) {
    // The window's decor view is used as the root, so lookups search the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmStatisticsActivity_ViewBinding(CrmStatisticsActivity target, View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_new_customer = Utils.findRequiredViewAsType(source, R.id.tv_new_customer, "field 'tv_new_customer'", TextView.class);
    target.tv_new_follow = Utils.findRequiredViewAsType(source, R.id.tv_new_follow, "field 'tv_new_follow'", TextView.class);
    target.tv_sale_order = Utils.findRequiredViewAsType(source, R.id.tv_sale_order, "field 'tv_sale_order'", TextView.class);
    target.tv_payback = Utils.findRequiredViewAsType(source, R.id.tv_payback, "field 'tv_payback'", TextView.class);
    target.tv_commodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tv_commodity'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_reimburse = Utils.findRequiredViewAsType(source, R.id.tv_reimburse, "field 'tv_reimburse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view7f090096 = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap
    // starts one activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payback, "method 'onViewClicked'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commodity, "method 'onViewClicked'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CrmStatisticsActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    target.refreshLayout = null;
    target.tv_new_customer = null;
    target.tv_new_follow = null;
    target.tv_sale_order = null;
    target.tv_payback = null;
    target.tv_commodity = null;
    target.tv_amount = null;
    target.tv_reimburse = null;

    // Removing the listeners stops the row views from keeping the activity reachable through the
    // anonymous listeners.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;

    // The base class is unbound last, after this class's own references are gone.
    super.unbind();
  }
}
