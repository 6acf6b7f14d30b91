/*
 * Wires AppFragment's views to the inflated layout: eleven views are looked up and stored in the
 * fragment's fields, and twenty-nine clickable views get debounced listeners that all forward to
 * target.onViewClicked. Each clickable view is also held in a private field so that unbind can
 * detach its listener. unbind clears the fragment's fields and those holders, then calls the
 * superclass unbind, and it can run only once per binding.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Calls the base constructor first, so whatever it does with the same target and source runs
 * before these bindings; unbind reverses the order and clears this class's bindings before
 * super.unbind.
 */
public class AppFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null at the start of unbind; a null here marks the binding as already cleared.
   */
  private AppFragment target;

  /**
   * Each View holder field below exists only so unbind can remove the listener set in the
   * constructor and drop the reference.
   */
  private View view_rl_attendance;

  private View view_rl_leave;

  private View view_rl_reimburse;

  /**
   * Pairs with the view found by the literal id 2131297151 in the constructor, and is cleared in
   * unbind like the other holders.
   */
  private View view7f09037f;

  private View view_rl_shi_fen;

  private View view_ll_crm;

  private View view_rl_follow_order;

  private View view_rl_go_remind;

  private View view_rl_sell_order;

  private View view_ll_work_chart;

  private View view_rl_rank;

  private View view_rl_payback;

  private View view_rl_purchase_order;

  private View view_rl_in_order;

  private View view_rl_out_order;

  private View view_ll_yun_pan;

  private View view_rl_commodity;

  private View view_rl_supply;

  private View view_rl_instock_search;

  private View view_rl_stock_report;

  private View view_rl_purchase_chart;

  private View view_rl_place;

  private View view_rl_market;

  private View view_rl_work_report;

  private View view_rl_shop_clear;

  private View view_rl_target;

  private View view_rl_customer;

  private View view_rl_h5;

  private View view_rl_contract;

  /**
   * Must run on the UI thread, as the annotation marks, because it touches views and sets
   * listeners; source is the root searched for every id.
   */
  @UiThread
  public AppFragment_ViewBinding(final AppFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clickable view, and every lookup is copied into its holder
    // field before the listener is attached.
    View view;
    // findRequiredViewAsType throws an exception that includes the quoted field description if the
    // id is absent or the view has the wrong type, so a layout missing any of these ids cannot
    // bind.
    target.tv_attendance_num = Utils.findRequiredViewAsType(source, R.id.tv_attendance_num, "field 'tv_attendance_num'", TextView.class);
    target.tv_leave_num = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'tv_leave_num'", TextView.class);
    target.tv_reimburse_num = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_num, "field 'tv_reimburse_num'", TextView.class);
    target.tv_tenfraction_num = Utils.findRequiredViewAsType(source, R.id.tv_tenfraction_num, "field 'tv_tenfraction_num'", TextView.class);
    target.tv_followremind_num = Utils.findRequiredViewAsType(source, R.id.tv_followremind_num, "field 'tv_followremind_num'", TextView.class);
    target.tv_saleorder_num = Utils.findRequiredViewAsType(source, R.id.tv_saleorder_num, "field 'tv_saleorder_num'", TextView.class);
    target.tv_payback_num = Utils.findRequiredViewAsType(source, R.id.tv_payback_num, "field 'tv_payback_num'", TextView.class);
    target.tv_purchaseorder_num = Utils.findRequiredViewAsType(source, R.id.tv_purchaseorder_num, "field 'tv_purchaseorder_num'", TextView.class);
    target.tv_instockorder_num = Utils.findRequiredViewAsType(source, R.id.tv_instockorder_num, "field 'tv_instockorder_num'", TextView.class);
    target.tv_outstockorder_num = Utils.findRequiredViewAsType(source, R.id.tv_outstockorder_num, "field 'tv_outstockorder_num'", TextView.class);
    // refreshLayout is the one field here that is not a TextView, and it is cast to
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on, each clickable view gets a DebouncingOnClickListener whose doClick forwards
    // the clicked view to target.onViewClicked; the debouncing ignores further clicks that arrive
    // before the pending one has been handled.
    view = Utils.findRequiredView(source, R.id.rl_attendance, "method 'onViewClicked'");
    view_rl_attendance = view;
    // doClick receives the clicked view as p0 and passes it on unchanged, so onViewClicked gets
    // the same view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The anonymous listeners capture the constructor's final target parameter, not the field, so
    // they keep the fragment reachable until unbind removes them.
    view = Utils.findRequiredView(source, R.id.rl_leave, "method 'onViewClicked'");
    view_rl_leave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reimburse, "method 'onViewClicked'");
    view_rl_reimburse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by the literal id 2131297151 rather than an R.id name, and stored in view7f09037f.
    view = Utils.findRequiredView(source, 2131297151, "method 'onViewClicked'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_ and rl_ prefixed ids below are bound the same way, since findRequiredView returns a
    // plain View whatever kind of view it is.
    view = Utils.findRequiredView(source, R.id.rl_shi_fen, "method 'onViewClicked'");
    view_rl_shi_fen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crm, "method 'onViewClicked'");
    view_ll_crm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_follow_order, rl_go_remind and rl_sell_order repeat the same lookup, store and listener
    // steps.
    view = Utils.findRequiredView(source, R.id.rl_follow_order, "method 'onViewClicked'");
    view_rl_follow_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_remind, "method 'onViewClicked'");
    view_rl_go_remind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell_order, "method 'onViewClicked'");
    view_rl_sell_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_chart, "method 'onViewClicked'");
    view_ll_work_chart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding or removing a clickable id means changing its holder field, its block here and its
    // matching lines in unbind together.
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
    view_rl_rank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payback, "method 'onViewClicked'");
    view_rl_payback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase_order, "method 'onViewClicked'");
    view_rl_purchase_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_in_order, "method 'onViewClicked'");
    view_rl_in_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out_order, "method 'onViewClicked'");
    view_rl_out_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks does not change behaviour, because each block touches only its own
    // view and holder.
    view = Utils.findRequiredView(source, R.id.ll_yun_pan, "method 'onViewClicked'");
    view_ll_yun_pan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commodity, "method 'onViewClicked'");
    view_rl_commodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supply, "method 'onViewClicked'");
    view_rl_supply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_instock_search, "method 'onViewClicked'");
    view_rl_instock_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_report, "method 'onViewClicked'");
    view_rl_stock_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase_chart, "method 'onViewClicked'");
    view_rl_purchase_chart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_place, "method 'onViewClicked'");
    view_rl_place = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_market, "method 'onViewClicked'");
    view_rl_market = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_report, "method 'onViewClicked'");
    view_rl_work_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_clear, "method 'onViewClicked'");
    view_rl_shop_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_target, "method 'onViewClicked'");
    view_rl_target = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    view_rl_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_h5, "method 'onViewClicked'");
    view_rl_h5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "method 'onViewClicked'");
    view_rl_contract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it detaches every listener so the views no longer reach the
   * fragment, sets the fragment's view fields to null, and then lets the superclass clear its
   * part.
   */
  @Override
  public void unbind() {
    AppFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so an exception partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    // These are the eleven fields the constructor filled; fragment code that reads them after
    // unbind sees null.
    target.tv_attendance_num = null;
    target.tv_leave_num = null;
    target.tv_reimburse_num = null;
    target.tv_tenfraction_num = null;
    target.tv_followremind_num = null;
    target.tv_saleorder_num = null;
    target.tv_payback_num = null;
    target.tv_purchaseorder_num = null;
    target.tv_instockorder_num = null;
    target.tv_outstockorder_num = null;
    target.refreshLayout = null;

    // Each listener is removed before its holder is set to null, because the holder is this
    // class's only reference to that view.
    view_rl_attendance.setOnClickListener(null);
    view_rl_attendance = null;
    view_rl_leave.setOnClickListener(null);
    view_rl_leave = null;
    view_rl_reimburse.setOnClickListener(null);
    view_rl_reimburse = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view_rl_shi_fen.setOnClickListener(null);
    view_rl_shi_fen = null;
    view_ll_crm.setOnClickListener(null);
    view_ll_crm = null;
    view_rl_follow_order.setOnClickListener(null);
    view_rl_follow_order = null;
    view_rl_go_remind.setOnClickListener(null);
    view_rl_go_remind = null;
    view_rl_sell_order.setOnClickListener(null);
    view_rl_sell_order = null;
    view_ll_work_chart.setOnClickListener(null);
    view_ll_work_chart = null;
    view_rl_rank.setOnClickListener(null);
    view_rl_rank = null;
    view_rl_payback.setOnClickListener(null);
    view_rl_payback = null;
    view_rl_purchase_order.setOnClickListener(null);
    view_rl_purchase_order = null;
    view_rl_in_order.setOnClickListener(null);
    view_rl_in_order = null;
    view_rl_out_order.setOnClickListener(null);
    view_rl_out_order = null;
    view_ll_yun_pan.setOnClickListener(null);
    view_ll_yun_pan = null;
    view_rl_commodity.setOnClickListener(null);
    view_rl_commodity = null;
    view_rl_supply.setOnClickListener(null);
    view_rl_supply = null;
    view_rl_instock_search.setOnClickListener(null);
    view_rl_instock_search = null;
    view_rl_stock_report.setOnClickListener(null);
    view_rl_stock_report = null;
    view_rl_purchase_chart.setOnClickListener(null);
    view_rl_purchase_chart = null;
    view_rl_place.setOnClickListener(null);
    view_rl_place = null;
    view_rl_market.setOnClickListener(null);
    view_rl_market = null;
    view_rl_work_report.setOnClickListener(null);
    view_rl_work_report = null;
    view_rl_shop_clear.setOnClickListener(null);
    view_rl_shop_clear = null;
    view_rl_target.setOnClickListener(null);
    view_rl_target = null;
    view_rl_customer.setOnClickListener(null);
    view_rl_customer = null;
    view_rl_h5.setOnClickListener(null);
    view_rl_h5 = null;
    // rl_contract is the last of the twenty-nine holders; a holder added in the constructor needs
    // a matching pair of lines here, or its listener outlives the binding.
    view_rl_contract.setOnClickListener(null);
    view_rl_contract = null;

    // The superclass unbind runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
