/*
 * Connects NewOutStockActivity to its layout. It looks up each view by id, casts it to the field's
 * type and stores it on the activity. It also sends clicks on the three row layouts to
 * onViewClicked. unbind undoes this: it nulls the fields, detaches the listeners, and then hands
 * off to the parent binding.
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

public class NewOutStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can clear the activity's fields. It is null after unbind.
   */
  private NewOutStockActivity target;

  /**
   * The three row views are kept so that unbind can remove their click listeners.
   */
  private View view2131296687;

  private View view2131296702;

  private View view2131296699;

  @UiThread
  public NewOutStockActivity_ViewBinding(NewOutStockActivity target) {
    // With no source given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOutStockActivity_ViewBinding(final NewOutStockActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.nice_spinner_outstock_type = Utils.findRequiredViewAsType(source, R.id.nice_spinner_outstock_type, "field 'nice_spinner_outstock_type'", NiceSpinner.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_out_date = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'tv_out_date'", TextView.class);
    target.tv_main_user = Utils.findRequiredViewAsType(source, R.id.tv_main_user, "field 'tv_main_user'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    view2131296702 = Utils.findRequiredView(source, R.id.ll_out_date, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap leads to one
    // onViewClicked call rather than two.
    view2131296702.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296699 = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view2131296699.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296687 = Utils.findRequiredView(source, R.id.ll_main_person, "method 'onViewClicked'");
    view2131296687.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOutStockActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_spinner_outstock_type = null;
    target.tv_order_code = null;
    target.tv_out_date = null;
    target.tv_main_user = null;
    target.et_name = null;
    target.et_address = null;
    target.et_phone = null;
    target.et_remarks = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // listeners that point back at target.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;

    // The parent's unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
