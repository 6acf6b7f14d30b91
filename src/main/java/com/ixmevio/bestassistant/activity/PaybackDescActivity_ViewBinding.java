/*
 * Connects PaybackDescActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required view under the given root and assigns it to the matching
 * activity field. It then attaches debounced click listeners to the customer and order rows, and
 * both forward to onViewClicked. unbind reverses this: it nulls every field, detaches both
 * listeners and finally runs the base binding's unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PaybackDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaybackDescActivity target;

  /**
   * Held only so unbind can detach the listener from the customer row.
   */
  private View view7f090195;

  /**
   * Held only so unbind can detach the listener from the order row.
   */
  private View view7f0901bb;

  @UiThread
  public PaybackDescActivity_ViewBinding(PaybackDescActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaybackDescActivity_ViewBinding(PaybackDescActivity target, View source) {
    // Delegates to BaseActivity_ViewBinding first, so its bindings are in place before this
    // class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // string names the field in that error.
    target.tv_payback_amount = Utils.findRequiredViewAsType(source, R.id.tv_payback_amount, "field 'tv_payback_amount'", TextView.class);
    target.tv_payback_status = Utils.findRequiredViewAsType(source, R.id.tv_payback_status, "field 'tv_payback_status'", TextView.class);
    target.tv_payback_time = Utils.findRequiredViewAsType(source, R.id.tv_payback_time, "field 'tv_payback_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_payback_ramarks = Utils.findRequiredViewAsType(source, R.id.tv_payback_ramarks, "field 'tv_payback_ramarks'", TextView.class);
    target.tv_belong_person = Utils.findRequiredViewAsType(source, R.id.tv_belong_person, "field 'tv_belong_person'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_saletime = Utils.findRequiredViewAsType(source, R.id.tv_saletime, "field 'tv_saletime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view7f090195 = view;
    // A DebouncingOnClickListener drops a click that follows right after another one, so a double
    // tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaybackDescActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails immediately with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payback_amount = null;
    target.tv_payback_status = null;
    target.tv_payback_time = null;
    target.tv_pay_type = null;
    target.tv_payback_ramarks = null;
    target.tv_belong_person = null;
    target.tv_check_person = null;
    target.tv_create_user = null;
    target.tv_customer_name = null;
    target.recyclerview = null;
    target.tv_order_code = null;
    target.tv_order_amount = null;
    target.tv_saletime = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;

    super.unbind();
  }
}
