/*
 * Connects a customer activity's views to its fields and click handler: the constructor looks up
 * 21 views and stores them on the target, then attaches a debouncing listener to each of 10
 * clickable views, all calling target.onViewClicked. The clickable views are kept in this object
 * so unbind can detach their listeners, null the target's fields and finally let the base binding
 * clear its own. Every id must exist in the layout when the binding is built, and unbind may run
 * only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's fields and click handlers to views in the inflated layout (written by hand
 * in the generated style). unbind reverses every binding.
 */
public class CustomerIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private CustomerIndexActivity target;

  /**
   * Each view_ field holds one clickable view so unbind can remove its listener; these ten fields
   * are separate from the fields set on the target.
   */
  private View view_rl_commodity;

  private View view_rl_contract;

  private View view_rl_after_sale;

  private View view_rl_sell_order;

  private View view_rl_back_money;

  private View view_rl_follow_remind;

  private View view_rl_follow_process;

  private View view_rl_site_follow_up;

  private View view_tv_customer_desc;

  private View view_rl_send_follow_up;

  @UiThread
  public CustomerIndexActivity_ViewBinding(CustomerIndexActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerIndexActivity_ViewBinding(final CustomerIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_last_follow = Utils.findRequiredViewAsType(source, R.id.tv_last_follow, "field 'tv_last_follow'", TextView.class);
    target.tv_transaction_status = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tv_transaction_status'", TextView.class);
    target.tv_follow_name = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tv_follow_name'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_followupremind = Utils.findRequiredViewAsType(source, R.id.tv_followupremind, "field 'tv_followupremind'", TextView.class);
    // tv_site_follow_up is only a display field; its clicks come from the separate
    // rl_site_follow_up container bound below.
    target.tv_site_follow_up = Utils.findRequiredViewAsType(source, R.id.tv_site_follow_up, "field 'tv_site_follow_up'", TextView.class);
    target.tv_payback_num = Utils.findRequiredViewAsType(source, R.id.tv_payback_num, "field 'tv_payback_num'", TextView.class);
    target.tv_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tv_commodity_num'", TextView.class);
    target.tv_contract_num = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tv_contract_num'", TextView.class);
    target.tv_after_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tv_after_sale_num'", TextView.class);
    target.tv_follow_order_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_order_num, "field 'tv_follow_order_num'", TextView.class);
    target.tv_follow_step = Utils.findRequiredViewAsType(source, R.id.tv_follow_step, "field 'tv_follow_step'", TextView.class);
    target.tv_customer_orgin = Utils.findRequiredViewAsType(source, R.id.tv_customer_orgin, "field 'tv_customer_orgin'", TextView.class);
    target.tv_customer_level = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tv_customer_level'", TextView.class);
    // The field name recycler_view differs from the layout id recyclerview; renaming either side
    // must keep this pair in step.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    // rl_send_follow_up is bound here as a field and looked up again below for its click listener,
    // so the same view is found twice.
    target.rl_send_follow_up = Utils.findRequiredViewAsType(source, R.id.rl_send_follow_up, "field 'rl_send_follow_up'", RelativeLayout.class);
    // Clickable views only need View, so they are found without a type cast and are not stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.rl_commodity, "method 'onViewClicked'");
    view_rl_commodity = view;
    // Every listener forwards to the one onViewClicked, passing the clicked view, which is the
    // only thing that tells the ten sources apart.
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
    view = Utils.findRequiredView(source, R.id.rl_after_sale, "method 'onViewClicked'");
    view_rl_after_sale = view;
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
    view = Utils.findRequiredView(source, R.id.rl_back_money, "method 'onViewClicked'");
    view_rl_back_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_remind, "method 'onViewClicked'");
    view_rl_follow_remind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_process, "method 'onViewClicked'");
    view_rl_follow_process = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_site_follow_up, "method 'onViewClicked'");
    view_rl_site_follow_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_customer_desc is clickable but has no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_customer_desc, "method 'onViewClicked'");
    view_tv_customer_desc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_follow_up, "method 'onViewClicked'");
    view_rl_send_follow_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerIndexActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity holding views after unbind; the order matches
    // the constructor.
    target.tv_customer_name = null;
    target.tv_contract_name = null;
    target.tv_phone = null;
    target.tv_last_follow = null;
    target.tv_transaction_status = null;
    target.tv_follow_name = null;
    target.tv_sale_num = null;
    target.tv_followupremind = null;
    target.tv_site_follow_up = null;
    target.tv_payback_num = null;
    target.tv_commodity_num = null;
    target.tv_contract_num = null;
    target.tv_after_sale_num = null;
    target.tv_follow_order_num = null;
    target.tv_follow_step = null;
    target.tv_customer_orgin = null;
    target.tv_customer_level = null;
    target.recycler_view = null;
    target.refreshLayout = null;
    target.rl_no_data = null;
    target.rl_send_follow_up = null;

    // Removing each listener drops an anonymous listener that holds the final target reference.
    view_rl_commodity.setOnClickListener(null);
    view_rl_commodity = null;
    view_rl_contract.setOnClickListener(null);
    view_rl_contract = null;
    view_rl_after_sale.setOnClickListener(null);
    view_rl_after_sale = null;
    view_rl_sell_order.setOnClickListener(null);
    view_rl_sell_order = null;
    view_rl_back_money.setOnClickListener(null);
    view_rl_back_money = null;
    view_rl_follow_remind.setOnClickListener(null);
    view_rl_follow_remind = null;
    view_rl_follow_process.setOnClickListener(null);
    view_rl_follow_process = null;
    view_rl_site_follow_up.setOnClickListener(null);
    view_rl_site_follow_up = null;
    view_tv_customer_desc.setOnClickListener(null);
    view_tv_customer_desc = null;
    view_rl_send_follow_up.setOnClickListener(null);
    view_rl_send_follow_up = null;

    // The base binding clears its part last, after this class has finished with the target.
    super.unbind();
  }
}
