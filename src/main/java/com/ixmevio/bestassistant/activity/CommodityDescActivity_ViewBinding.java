/*
 * Wires the commodity detail screen's views into CommodityDescActivity. The constructor first runs
 * the base binding, then looks up eight TextViews and one RecyclerView by id in the source view
 * and assigns them to the activity's fields. unbind clears the same fields and then the base
 * bindings. unbind may run only once per binding, because it nulls target and a second call
 * throws.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class CommodityDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityDescActivity target;

  @UiThread
  public CommodityDescActivity_ViewBinding(CommodityDescActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDescActivity_ViewBinding(CommodityDescActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here with a message
    // naming the field. The layout ids and the field types must therefore stay in step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tv_purchase_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_commodity_type = Utils.findRequiredViewAsType(source, R.id.tv_commodity_type, "field 'tv_commodity_type'", TextView.class);
    target.tv_commodity_desc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'tv_commodity_desc'", TextView.class);
    target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityDescActivity target = this.target;
    // A null target means unbind already ran; this check is what makes a second call throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sale_price = null;
    target.tv_purchase_price = null;
    target.tv_unit = null;
    target.tv_status = null;
    target.tv_commodity_type = null;
    target.tv_commodity_desc = null;
    target.tv_create_user = null;
    target.recyclerview = null;

    // The base bindings are cleared last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
