/*
 * Binds the goods form of EditCommodityActivity; the type row and the delete button go to
 * onViewClicked.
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

/**
 * Set by the constructor and cleared first in unbind, so a second unbind finds null and throws
 * instead of touching the views twice.
 */
public class EditCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditCommodityActivity target;

  /**
   * Kept only so unbind can detach the click listener from the type row; the activity has no field
   * for this view, and view_bt_delete below is kept for the same reason.
   */
  private View view_ll_commodity_type;

  private View view_bt_delete;

  @UiThread
  public EditCommodityActivity_ViewBinding(EditCommodityActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommodityActivity_ViewBinding(final EditCommodityActivity target, View source) {
    // The parent binding runs first, before this class fills in the activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so a layout change fails at bind time rather than later in the
    // activity.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sale_price = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'et_sale_price'", EditText.class);
    target.et_purchase_price = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'et_purchase_price'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.nice_spinner_commodity_status = Utils.findRequiredViewAsType(source, R.id.nice_spinner_commodity_status, "field 'nice_spinner_commodity_status'", NiceSpinner.class);
    target.tv_commodity_type = Utils.findRequiredViewAsType(source, R.id.tv_commodity_type, "field 'tv_commodity_type'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_commodity_type, "method 'onViewClicked'");
    view_ll_commodity_type = view;
    // Both clickable views share onViewClicked, which has to branch on the view id; the debouncing
    // listener drops repeated clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onViewClicked'");
    view_bt_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.et_name = null;
    target.et_sale_price = null;
    target.et_purchase_price = null;
    target.et_unit = null;
    target.nice_spinner_commodity_status = null;
    target.tv_commodity_type = null;
    target.et_desc = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view_ll_commodity_type.setOnClickListener(null);
    view_ll_commodity_type = null;
    view_bt_delete.setOnClickListener(null);
    view_bt_delete = null;

    // Parent unbind runs last, the reverse of the constructor order.
    super.unbind();
  }
}
