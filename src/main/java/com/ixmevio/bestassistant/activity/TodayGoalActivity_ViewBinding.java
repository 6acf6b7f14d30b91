/*
 * Butter Knife binding for TodayGoalActivity: looks up each annotated view under a root view,
 * assigns it to the activity's fields, and routes clicks on the goal-status row through a
 * debouncing listener to onViewClicked. The base class binds its own fields first. unbind clears
 * every field and the click listener, and a second call throws.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayGoalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TodayGoalActivity target;

  /**
   * Keeps the goal-status row so that unbind can detach its click listener after the target field
   * has been nulled.
   */
  private View view7f0901a0;

  @UiThread
  public TodayGoalActivity_ViewBinding(TodayGoalActivity target) {
    // Without an explicit root, the activity's window decor view is used, so every id below must
    // exist anywhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayGoalActivity_ViewBinding(final TodayGoalActivity target, View source) {
    // The base binding is set up first, so the base activity's fields exist before this subclass
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goal_status, "field 'll_goal_status' and method 'onViewClicked'");
    target.ll_goal_status = Utils.castView(view, R.id.ll_goal_status, "field 'll_goal_status'", LinearLayout.class);
    view7f0901a0 = view;
    // The debouncing listener drops repeat taps that arrive before its posted reset runs, so a
    // quick double tap opens MakeGoalActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_goal_status = Utils.findRequiredViewAsType(source, R.id.tv_goal_status, "field 'tv_goal_status'", TextView.class);
    target.iv_goal_open = Utils.findRequiredViewAsType(source, R.id.iv_goal_open, "field 'iv_goal_open'", ImageView.class);
    target.tv_sale_order_status = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_status, "field 'tv_sale_order_status'", TextView.class);
    target.tv_sale_order_goal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_goal, "field 'tv_sale_order_goal'", TextView.class);
    target.tv_sale_order_real = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_real, "field 'tv_sale_order_real'", TextView.class);
    target.tv_contract_amount_status = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount_status, "field 'tv_contract_amount_status'", TextView.class);
    target.tv_contract_amount_goal = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount_goal, "field 'tv_contract_amount_goal'", TextView.class);
    target.tv_contract_amount_real = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount_real, "field 'tv_contract_amount_real'", TextView.class);
    target.tv_payback_status = Utils.findRequiredViewAsType(source, R.id.tv_payback_status, "field 'tv_payback_status'", TextView.class);
    target.tv_payback_goal = Utils.findRequiredViewAsType(source, R.id.tv_payback_goal, "field 'tv_payback_goal'", TextView.class);
    target.tv_payback_real = Utils.findRequiredViewAsType(source, R.id.tv_payback_real, "field 'tv_payback_real'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayGoalActivity target = this.target;
    // Nulling target makes a second unbind fail here rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_goal_status = null;
    target.tv_goal_status = null;
    target.iv_goal_open = null;
    target.tv_sale_order_status = null;
    target.tv_sale_order_goal = null;
    target.tv_sale_order_real = null;
    target.tv_contract_amount_status = null;
    target.tv_contract_amount_goal = null;
    target.tv_contract_amount_real = null;
    target.tv_payback_status = null;
    target.tv_payback_goal = null;
    target.tv_payback_real = null;

    // Removing the listener breaks the link from the view to the anonymous class that holds the
    // activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;

    // The base fields are cleared last, after the subclass's own fields, which is the reverse of
    // the order in the constructor.
    super.unbind();
  }
}
