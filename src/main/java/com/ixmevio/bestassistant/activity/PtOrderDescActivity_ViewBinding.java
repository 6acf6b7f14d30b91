/*
 * Binds PtOrderDescActivity's annotated fields: the constructor looks up each view by id under the
 * given root and writes it into the activity, and unbind clears the fields again. The one-argument
 * constructor uses the window's decor view as the root, so the content layout must already be set.
 * The base class binding runs first through super, and unbind releases this class's fields before
 * it calls super.unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PtOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PtOrderDescActivity target;

  @UiThread
  public PtOrderDescActivity_ViewBinding(PtOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PtOrderDescActivity_ViewBinding(PtOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes Utils throw, and the
    // quoted string names the field in that error.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_param_name = Utils.findRequiredViewAsType(source, R.id.tv_param_name, "field 'tv_param_name'", TextView.class);
    target.tv_param_value = Utils.findRequiredViewAsType(source, R.id.tv_param_value, "field 'tv_param_value'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_recipientname = Utils.findRequiredViewAsType(source, R.id.tv_recipientname, "field 'tv_recipientname'", TextView.class);
    target.tv_recipientphone = Utils.findRequiredViewAsType(source, R.id.tv_recipientphone, "field 'tv_recipientphone'", TextView.class);
    target.tv_recipientaddress = Utils.findRequiredViewAsType(source, R.id.tv_recipientaddress, "field 'tv_recipientaddress'", TextView.class);
    target.tv_trackingname = Utils.findRequiredViewAsType(source, R.id.tv_trackingname, "field 'tv_trackingname'", TextView.class);
    target.tv_trackingnum = Utils.findRequiredViewAsType(source, R.id.tv_trackingnum, "field 'tv_trackingnum'", TextView.class);
  }

  @Override
  public void unbind() {
    PtOrderDescActivity target = this.target;
    // A second unbind throws instead of doing nothing. Clearing target first means the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity fails with
    // NullPointerException.
    target.tv_order_code = null;
    target.tv_status = null;
    target.tv_order_time = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_param_name = null;
    target.tv_param_value = null;
    target.tv_freight = null;
    target.tv_amount = null;
    target.tv_recipientname = null;
    target.tv_recipientphone = null;
    target.tv_recipientaddress = null;
    target.tv_trackingname = null;
    target.tv_trackingnum = null;

    super.unbind();
  }
}
