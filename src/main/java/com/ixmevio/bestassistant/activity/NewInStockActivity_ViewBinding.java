/*
 * Connects NewInStockActivity to its layout through Butter Knife. It finds each required view in
 * the given root view, assigns it to the activity's field, and routes three rows to onViewClicked
 * through debouncing click listeners. unbind undoes all of this: it clears the fields and
 * listeners, and it may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import org.angmarch.views.NiceSpinner;

public class NewInStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null after unbind, and unbind uses that to detect a second call.
   */
  private NewInStockActivity target;

  /**
   * The row views are kept only so unbind can remove their click listeners.
   */
  private View llInDateView;
  private View llOrderView;
  private View llMainPersonView;

  @UiThread
  public NewInStockActivity_ViewBinding(NewInStockActivity target) {
    // Uses the activity's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInStockActivity_ViewBinding(final NewInStockActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or has the wrong type; the
    // quoted text names the field in that error.
    target.nice_spinner_instock_type = Utils.findRequiredViewAsType(source, R.id.nice_spinner_instock_type, "field 'nice_spinner_instock_type'", NiceSpinner.class);
    target.tv_in_date = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tv_in_date'", TextView.class);
    target.tv_main_user = Utils.findRequiredViewAsType(source, R.id.tv_main_user, "field 'tv_main_user'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    View view;
    // All three rows call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_in_date, "method 'onViewClicked'");
    llInDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_person, "method 'onViewClicked'");
    llMainPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewInStockActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running on
    // stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_spinner_instock_type = null;
    target.tv_in_date = null;
    target.tv_main_user = null;
    target.tv_order_code = null;
    target.et_remarks = null;

    // Removing the listeners releases the lambdas' hold on the activity before the row references
    // are dropped.
    llInDateView.setOnClickListener(null);
    llInDateView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llMainPersonView.setOnClickListener(null);
    llMainPersonView = null;

    super.unbind();
  }
}
