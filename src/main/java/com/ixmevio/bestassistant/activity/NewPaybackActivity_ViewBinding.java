/*
 * Connects a NewPaybackActivity to its layout. The constructor looks up eight views by resource
 * id, casts each to its declared type and stores it in the activity's fields. It then attaches
 * debounced click listeners to four row containers, and all four call the activity's
 * onViewClicked. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind clears every reference, delegates to the base binding, and may run only once per
 * instance.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import org.angmarch.views.NiceSpinner;

public class NewPaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and set to null afterwards, which is how a second unbind call is detected.
   */
  private NewPaybackActivity target;

  /**
   * Row whose click listener is set in the constructor, kept so unbind can remove that listener;
   * the three view fields below serve the same purpose.
   */
  private View view7f090195;

  private View view7f0901bb;

  private View view7f090196;

  private View view7f090186;

  @UiThread
  public NewPaybackActivity_ViewBinding(NewPaybackActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPaybackActivity_ViewBinding(final NewPaybackActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tv_payback_time = Utils.findRequiredViewAsType(source, R.id.tv_payback_time, "field 'tv_payback_time'", TextView.class);
    target.nice_spinner_payback_type = Utils.findRequiredViewAsType(source, R.id.nice_spinner_payback_type, "field 'nice_spinner_payback_type'", NiceSpinner.class);
    target.tv_belong_person = Utils.findRequiredViewAsType(source, R.id.tv_belong_person, "field 'tv_belong_person'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // All four rows route to the same onViewClicked, which must tell them apart by view id; the
    // debouncing listener ignores a rapid second click, so a double tap triggers one action.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view7f090195 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_belong_person, "method 'onViewClicked'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPaybackActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_customer_name = null;
    target.tv_order_code = null;
    target.et_amount = null;
    target.tv_payback_time = null;
    target.nice_spinner_payback_type = null;
    target.tv_belong_person = null;
    target.et_remarks = null;
    target.recyclerview = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous classes that reference target.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
