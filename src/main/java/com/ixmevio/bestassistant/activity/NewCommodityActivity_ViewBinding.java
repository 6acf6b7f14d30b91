/*
 * Links NewCommodityActivity's annotated fields to views found by id under a given root view. It
 * also forwards clicks on the commodity-type row to onViewClicked through a listener that drops
 * rapid repeat clicks. The one-argument constructor uses the activity's decor view as the root.
 * unbind clears the fields and that listener, and works only once: a second call throws
 * IllegalStateException.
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

public class NewCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewCommodityActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View llCommodityTypeView;

  @UiThread
  public NewCommodityActivity_ViewBinding(NewCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommodityActivity_ViewBinding(final NewCommodityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or has a different
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sale_price = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'et_sale_price'", EditText.class);
    target.et_purchase_price = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'et_purchase_price'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.nice_spinner_commodity_status = Utils.findRequiredViewAsType(source, R.id.nice_spinner_commodity_status, "field 'nice_spinner_commodity_status'", NiceSpinner.class);
    target.tv_commodity_type = Utils.findRequiredViewAsType(source, R.id.tv_commodity_type, "field 'tv_commodity_type'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_commodity_type, "method 'onViewClicked'");
    llCommodityTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which is what makes a repeat call
    // throw.
    this.target = null;

    target.recyclerview = null;
    target.et_name = null;
    target.et_sale_price = null;
    target.et_purchase_price = null;
    target.et_unit = null;
    target.nice_spinner_commodity_status = null;
    target.tv_commodity_type = null;
    target.et_desc = null;

    // Removes the listener, which holds the activity through target, so the row no longer calls
    // back into it.
    llCommodityTypeView.setOnClickListener(null);
    llCommodityTypeView = null;

    super.unbind();
  }
}
